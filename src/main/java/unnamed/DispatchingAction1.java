/*
 * A no-argument action on a StatefulView chosen by mode, always returning Unit. Mode 0 re-applies
 * the view's current layerBlock and layerState through updateLayerBlock; any other mode
 * invalidates the layer of the view in wrappedBy, doing nothing when that is null.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchingAction1 implements ZeroArgFunction {
    public final byte mode;
    public final StatefulView view;

    public DispatchingAction1(StatefulView statefulView, byte mode) {
        this.mode = mode;
        this.view = statefulView;
    }

    @Override
    public final Object invoke() {
        StatefulView statefulView = this.view;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                LayerBlock layerBlock = statefulView.layerBlock;
                statefulView.updateLayerBlock(layerBlock, statefulView.layerState);
                return unit;
            default:
                StatefulView statefulView2 = statefulView.wrappedBy;
                if (statefulView2 != null) {
                    statefulView2.invalidateLayer();
                    return unit;
                }
                return unit;
        }
    }
}
