package unnamed;

import kotlin.jvm.internal.Lambda;

// Stand-in: kotlin.jvm.internal.Lambda (the base of compiled Kotlin lambdas) under a renamed name.
public abstract class AnimationSpecBase extends Lambda<Object> {
    public AnimationSpecBase(int arity) {
        super(arity);
    }
}
