package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in: Compose foundation's ContentInViewNode as the Java code names it (the viewport's
// bring-into-view responder). Nothing is laid out: the viewport has no size, every rect counts as
// visible and no scroll is needed.
public final class TunnelSession {
    public long measuredSize;
    public final MutexHolder requests = new MutexHolder();
    /** The same queue, as the animation's launcher names it. */
    public final MutexHolder waiters = requests;
    /** Whether a bring-into-view animation runs (isAnimationRunning). */
    public boolean isBusy;
    /** Whether the focused child is being tracked (trackingFocusedChild). */
    public boolean isPending;
    public final ScrollingLogic runner = new ScrollingLogic();
    public boolean trackingFocus;
    public Function0 focusedBounds = () -> null;

    public static boolean isVisible(TunnelSession session, RectBounds bounds, long offset, long size, int defaults) {
        return true;
    }

    public long containerSize() {
        return measuredSize;
    }

    public long scrollOffsetFor(RectBounds bounds, long containerSize, long defaults) {
        return 0L;
    }

    public long scrollDelta(ScrollSpec spec, long defaults) {
        return 0L;
    }
}
