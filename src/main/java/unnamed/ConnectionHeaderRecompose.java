/*
 * Holds the arguments of one header call and replays that call when invoked with a composer. Kind
 * 0 calls ConnectionHeader and any other kind calls BrandWakeHeader, each with the same state,
 * server flag, callbacks and modifier. The second invoke argument is not read.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart blocks of the home screen's header: kind 0 the connect orb, kind 1 the header around it.
 */
public final class ConnectionHeaderRecompose implements Function2Lambda {
    public final ConnectionState state;
    public final boolean hasServer;
    public final Function0Lambda onConnectClick;
    public final Function0Lambda onChooseServer;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public ConnectionHeaderRecompose(ConnectionState state, boolean hasServer, Function0Lambda onConnectClick,
            Function0Lambda onChooseServer, Modifier modifier, int changed, byte kind) {
        this.state = state;
        this.hasServer = hasServer;
        this.onConnectClick = onConnectClick;
        this.onChooseServer = onChooseServer;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        if (kind == 0) {
            // changed | 1 sets the low bit on the stored flags before each call; for example,
            // changed 4 is passed as 5.
            VpnScreens.ConnectionHeader(state, hasServer, onConnectClick, onChooseServer, modifier, (Composer) composer,
                    changed | 1);
        } else {
            VpnScreens.BrandWakeHeader(state, hasServer, onConnectClick, onChooseServer, modifier, (Composer) composer,
                    changed | 1);
        }
        return Unit.INSTANCE;
    }
}
