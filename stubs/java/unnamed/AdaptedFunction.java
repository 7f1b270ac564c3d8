package unnamed;

import kotlin.jvm.internal.AdaptedFunctionReference;

// Stand-in: kotlin.jvm.internal.AdaptedFunctionReference (a bound function reference adapted to a
// function type) under a renamed name; subclasses read the bound receiver.
public abstract class AdaptedFunction extends AdaptedFunctionReference {
    public AdaptedFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
