package unnamed;

import kotlin.Unit;

/**
 * The connect orb's click (kind 1): without a chosen server it opens the server choice, else it
 * runs the connect button's action.
 */
public final class ConnectionAction implements Function0Lambda {
    public final byte kind;
    public final Function0Lambda onChooseServer;
    public final Function0Lambda onConnectClick;
    public final boolean needsServer;

    public ConnectionAction(byte kind, Function0Lambda onChooseServer, Function0Lambda onConnectClick, boolean needsServer) {
        this.kind = kind;
        this.onChooseServer = onChooseServer;
        this.onConnectClick = onConnectClick;
        this.needsServer = needsServer;
    }

    @Override
    public final Object invoke() {
        if (needsServer) {
            onChooseServer.invoke();
        } else {
            onConnectClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
