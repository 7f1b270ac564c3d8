package unnamed;

import java.util.List;

// Stand-in for Compose's lazy list placement block: places the positioned and sticking items (kept, not run: nothing is laid out).
public final class PlacementBlock implements DispatchFunction {
    public final ValueSource placementInvalidator;
    public final List positionedItems;
    public final List stickingItems;
    public final boolean isLookingAhead;

    public PlacementBlock(ValueSource placementInvalidator, List positionedItems, List stickingItems, boolean isLookingAhead) {
        this.placementInvalidator = placementInvalidator;
        this.positionedItems = positionedItems;
        this.stickingItems = stickingItems;
        this.isLookingAhead = isLookingAhead;
    }

    @Override
    public Object invoke(Object placementScope) {
        placementInvalidator.getValue();
        return kotlin.Unit.INSTANCE;
    }
}
