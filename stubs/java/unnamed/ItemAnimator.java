package unnamed;

import java.util.List;

// Stand-in for Compose's LazyLayoutItemAnimator: item placement animations (none run here; nothing is laid out).
public final class ItemAnimator {
    public int minWidth;
    public int minHeight;

    public void onMeasured(int layoutWidth, int layoutHeight, List positionedItems, ByteSink keyIndexMap, LazyMeasuredItemSet itemProvider,
            boolean isLookingAhead, boolean hasLookaheadOccurred, int firstItemOffset, int lastItemEnd) {
        minWidth = layoutWidth;
        minHeight = layoutHeight;
    }

    public long minSizeToFitDisappearingItems() {
        return (long) minWidth << 32 | minHeight & 0xffffffffL;
    }
}
