/*
 * Stores one DeviceScreen call's state, its three click callbacks, its modifier and its changed
 * flags, then replays that call with the composer that invokes it. The second invocation argument
 * is ignored.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the home screen's content (kind 0).
 */
public final class DeviceScreenRecompose implements Function2Lambda {
    public final DeviceUiState uiState;
    public final Function0Lambda onConnectClick;
    public final Function0Lambda onChooseServer;
    public final Function0Lambda onSecondaryClick;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public DeviceScreenRecompose(DeviceUiState uiState, Function0Lambda onConnectClick, Function0Lambda onChooseServer,
            Function0Lambda onSecondaryClick, Modifier modifier, int changed, byte kind) {
        this.uiState = uiState;
        this.onConnectClick = onConnectClick;
        this.onChooseServer = onChooseServer;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The flags go in with their lowest bit set and the remaining bits unchanged. uiState is
        // the snapshot taken when this block was built, not a fresh read.
        VpnScreens.DeviceScreen(uiState, onConnectClick, onChooseServer, onSecondaryClick, modifier, (Composer) composer,
                changed | 1);
        return Unit.INSTANCE;
    }
}
