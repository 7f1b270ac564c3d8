package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

// Stand-in: kotlin.jvm.internal.AdaptedFunctionReference (a bound function reference adapted to a
// function type) under a renamed name, on kotlin's Lambda so that it meets the renamed function
// interfaces; subclasses read the bound receiver, and two references to the same function on the
// same receiver are equal, as there.
public abstract class AdaptedFunction extends Lambda<Object> {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags;

    public AdaptedFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptedFunction)) {
            return false;
        }
        AdaptedFunction that = (AdaptedFunction) other;
        return getArity() == that.getArity() && flags == that.flags && Objects.equals(receiver, that.receiver)
                && Objects.equals(owner, that.owner) && name.equals(that.name) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(receiver, owner, name, signature, flags, getArity());
    }
}
