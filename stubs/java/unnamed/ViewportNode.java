package unnamed;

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
        public final Items items = new Items();
    }

    // A growable array (Compose's MutableVector) with its backing array open to the code.
    public static final class Items {
        public Object[] content = new Object[16];
        public int size;

        public void add(int index, Object element) {
            if (size == content.length) {
                content = java.util.Arrays.copyOf(content, size * 2);
            }
            System.arraycopy(content, index, content, index + 1, size - index);
            content[index] = element;
            size++;
        }

        public boolean remove(Object element) {
            for (int i = 0; i < size; i++) {
                if (content[i] == element) {
                    System.arraycopy(content, i + 1, content, i, size - i - 1);
                    content[--size] = null;
                    return true;
                }
            }
            return false;
        }
    }
}
