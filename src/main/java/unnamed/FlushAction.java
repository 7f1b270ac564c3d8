/*
 * One-argument callback that places a fixed item at offset 0, 0 in the DataHolder passed as its
 * argument, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FlushAction extends Lambda<Object> implements DispatchFunction {
    public final PlacedItem target;
    public final byte mode;

    public FlushAction(PlacedItem target, byte mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PlacedItem target = this.target;

        // Every mode value takes the same path, so mode does not change what happens.
        switch (mode) {
            case 0:
                DataHolder dataHolder = (DataHolder) scope;
                DataHolder.place(dataHolder, target, 0, 0);
                return unit;
            default:
                dataHolder = (DataHolder) scope;
                DataHolder.place(dataHolder, target, 0, 0);
                return unit;
        }
    }
}
