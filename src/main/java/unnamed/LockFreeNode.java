/*
 * Node of a doubly linked list whose next and prev links are read and written through Unsafe, at
 * field offsets resolved once in the static block. A next link holding the closed marker reads as
 * null, meaning the node has no successor. remove walks both ways past removed nodes. It then
 * compare-and-swaps the successor's prev link onto the found predecessor and points that
 * predecessor's next at the successor. It restarts whenever concurrent removals make either end
 * stale.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    public static final int NO_FLAGS = 0;


    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable e) {

            // Any reflection failure is rethrown unchanged through sneakyThrow, so class
            // initialization fails instead of leaving the offsets unset.
            throw sneakyThrow(e);
        }
    }

    /**
     * The constructor puts its cause into the prev slot; clearPrev later sets that slot to null.
     */
    public LockFreeNode(CancelCause cause) {
        this._prev$volatile = cause;
    }

    public abstract boolean isRemoved();

    public final LockFreeNode getNext() {
        Object obj = UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        return obj == KeccakConstants.CLOSED_MARKER ? null : (LockFreeNode) obj;
    }

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    // Unlinks this node by joining its nearest live predecessor and successor.
    public final void remove() {
        // A node whose next link is null or the closed marker has nothing to unlink from, so it
        // returns at once.
        if (getNext() == null)
            return;
        retry:
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            LockFreeNode prev;
            // Walks back past removed predecessors; prev ends as null if the chain runs out.
            for (prev = (LockFreeNode) unsafe.getObjectVolatile(this, PREV_OFFSET); prev != null && prev.isRemoved(); prev = (LockFreeNode) UnsafeHolder.UNSAFE.getObjectVolatile(prev, PREV_OFFSET)) {
            }
            LockFreeNode node = getNext();
            while (true) {
                LockFreeNode n = node;
                // Stops at the first successor that is not removed, or at a removed one whose own
                // next is null.
                if (!n.isRemoved() || (node = n.getNext()) == null) {
                    while (true) {
                        Object prevOld = unsafe.getObjectVolatile(n, PREV_OFFSET);
                        // A successor whose prev is already null keeps null instead of being given
                        // the found predecessor.
                        LockFreeNode prevNew = prevOld == null ? null : prev;
                        do {
                            // The swap is retried while the prev link still holds prevOld. Once
                            // the link changes, prevOld is read again.
                            if (unsafe.compareAndSwapObject(n, PREV_OFFSET, prevOld, prevNew)) {
                                if (prev != null) {
                                    UnsafeHolder.UNSAFE.putObjectVolatile(prev, NEXT_OFFSET, n);
                                }
                                // If the chosen successor is removed but still linked onward, or
                                // the predecessor was removed meanwhile, the new links may be
                                // stale, so the whole search restarts.
                                if (n.isRemoved() && n.getNext() != null || prev != null && prev.isRemoved())
                                    continue retry;
                                return;
                            }
                        } while (unsafe.getObjectVolatile(n, PREV_OFFSET) == prevOld);
                    }
                }
            }
        }
    }

    /**
     * Lets any Throwable, including checked ones, escape as if unchecked by casting it to a type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
