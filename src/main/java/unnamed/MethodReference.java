package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Bound function references (R8-merged): the receiver, the owner and the member's name and
 * signature as Kotlin records them; kind picks the referenced member (17: the home view model's
 * onPrimaryButtonClick; 18: the session manager's currentToken; 26: the VPN's probeInternet, a
 * suspend function called with its continuation: the connection manager's checkReachability).
 */
public final class MethodReference extends FunctionRef implements Function0Lambda, Function1<Object, Object> {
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

    @Override
    public Object invoke(Object continuation) {
        return ((VpnConnectionManager) receiver).checkReachability((Continuation) continuation);
    }
}
