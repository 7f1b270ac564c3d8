package unnamed;

import kotlin.Unit;

/**
 * Bound function references (R8-merged): the receiver, the owner and the member's name and
 * signature as Kotlin records them; kind picks the referenced member (17: the home view model's
 * onPrimaryButtonClick).
 */
public final class MethodReference implements FunctionRef, Function0Lambda {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                ((DeviceViewModel) receiver).onPrimaryButtonClick();
                return Unit.INSTANCE;
        }
    }
}
