/*
 * Holds the arguments of one DeviceRoute call and replays that call with whatever composer invokes
 * it. The second invocation argument is not read, and the view model passed is the one captured at
 * construction.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the home route (kind 2).
 */
public final class DeviceRouteRecompose implements Function2Lambda {
    public final HomeArgs args;
    public final Function0Lambda onSecondaryClick;
    public final Function0Lambda onDialogConfirm;
    public final DeviceViewModel viewModel;
    public final int changed;
    public final byte kind;

    public DeviceRouteRecompose(HomeArgs args, Function0Lambda onSecondaryClick, Function0Lambda onDialogConfirm,
            DeviceViewModel viewModel, int changed, byte kind) {
        this.args = args;
        this.onSecondaryClick = onSecondaryClick;
        this.onDialogConfirm = onDialogConfirm;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the lowest bit of the captured changed flags before the replay. The other
        // bits pass through as they were captured.
        VpnScreens.DeviceRoute(args, onSecondaryClick, onDialogConfirm, viewModel, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
