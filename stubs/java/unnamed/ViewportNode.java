package unnamed;

import androidx.compose.runtime.collection.MutableVector;

// Stand-in: Compose foundation's ContentInViewNode (the scrollable's bring-into-view responder)
// under a renamed name. Nothing is laid out here, so the viewport holds every rect: requests
// complete at once and no scroll animation runs.
public final class ViewportNode {
    public final Requests requests = new Requests();
    public boolean animating;

    public static boolean isRectVisible(ViewportNode node, Object rect, long offset, long size, int defaults) {
        return true;
    }

    public void startAnimation(long delay) {
        animating = false;
    }

    // The node's queue of pending requests.
    public static final class Requests {
        public final MutableVector items = new MutableVector(new Object[16], 0);
    }
}
