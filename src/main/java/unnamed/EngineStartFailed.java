/*
 * Engine event carrying a failure code. Two instances are equal exactly when their codes match,
 * and hashCode and toString derive from the code alone.
 */
package unnamed;

public final class EngineStartFailed implements EngineEvent {
    public final int code;

    public EngineStartFailed(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineStartFailed)) return false;
        return this.code == ((EngineStartFailed) other).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return HashAndConcat.withPrefixAndSuffix(this.code, "EngineStartFailed(code=", ")");
    }
}
