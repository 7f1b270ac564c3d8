/*
 * Exposes a zero-argument function as a long state: each read invokes the function and returns the
 * packed field of the Timeout it produces. Equality and hashing depend on the function alone, so
 * any LongState that is also a FunctionHolder with an equal key compares equal.
 */
package unnamed;

public final class KeyedLongSupplier implements LongState, FunctionHolder {
    public final ZeroArgFunction function;

    public KeyedLongSupplier(ZeroArgFunction zeroArgFunction) {
        this.function = zeroArgFunction;
    }

    @Override
    public final FunctionRef getKey() {
        return this.function;
    }

    @Override
    public final long getValue() {
        return ((Timeout) this.function.invoke()).packed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongState && obj instanceof FunctionHolder) {
            FunctionRef key = ((FunctionHolder) obj).getKey();
            return Equality.areEqual(this.function, key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
