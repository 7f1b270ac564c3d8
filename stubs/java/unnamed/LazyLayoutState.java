package unnamed;

// Stand-in for Compose's LazyListState as its measure reads and updates it.
public final class LazyLayoutState {
    /** The approach pass's scroll animation. */
    public static final class ApproachScroll {
        public Object animation = new ScrollDelta();
    }

    public final ValueProvider measurementInvalidator = new MutableValue(kotlin.Unit.INSTANCE);
    public final ItemStateHolder scrollPosition = new ItemStateHolder();
    public boolean hasLookaheadOccurred;
    public final PinnedItemsHolder pinnedItems = new PinnedItemsHolder();
    public final MutexHolder beyondBoundsInfo = new MutexHolder();
    public final ApproachScroll approachScroll = new ApproachScroll();
    public float scrollToBeConsumed;
    public final ItemAnimator itemAnimator = new ItemAnimator();
    public final ValueSource placementInvalidator = new MutableValue(kotlin.Unit.INSTANCE);
    public LazyListMeasureResult layoutInfo;

    /**
     * Unlike Compose, which also updates scroll position, this stub only subtracts consumed scroll
     * and stores non-lookahead results.
     */
    public void applyMeasureResult(LazyListMeasureResult result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (!isLookingAhead) {
            scrollToBeConsumed -= result.consumedScroll;
            layoutInfo = result;
        }
    }
}
