package unnamed;

import kotlin.Unit;

/**
 * Bound function references (R8-merged): the receiver, the owner and the member's name and
 * signature as Kotlin records them; kind picks the referenced member (17: the home view model's
 * onPrimaryButtonClick; 18: the session manager's currentToken).
 */
public final class MethodReference extends FunctionRef implements Function0Lambda {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                return ((AccountSessionManager) receiver).currentToken();
            default:
                ((DeviceViewModel) receiver).onPrimaryButtonClick();
                return Unit.INSTANCE;
        }
    }
}
