/*
 * Re-runs the home screen's server card for Compose, using the state and click handler captured
 * when the card last ran.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the home screen's server card (kind 5).
 */
public final class ServerCardRecompose implements Function2Lambda {
    public final byte kind;
    public final int changed;
    public final DeviceUiState uiState;
    public final Function0Lambda onClick;

    public ServerCardRecompose(byte kind, int changed, DeviceUiState uiState, Function0Lambda onClick) {
        this.kind = kind;
        this.changed = changed;
        this.uiState = uiState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The low bit is set on the saved mask, so the card runs its body again instead of
        // skipping it.
        VpnScreens.ServerCard(uiState, onClick, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
