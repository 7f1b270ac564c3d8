package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

// Stand-in: the bring-into-view request queue (Compose foundation) under a renamed name: complete
// resumes every waiting request and empties the queue, close cancels them.
public final class MutexHolder {
    public final HandlerList queue = new HandlerList(new Object[16]);

    /** The lazy list's beyond-bounds intervals (R8 named alike). */
    public final HandlerList intervals = new HandlerList(new Object[16]);

    public void complete() {
        while (queue.size > 0) {
            Object request = queue.removeAt(queue.size - 1);
            if (request instanceof CancellableContinuation) {
                ((CancellableContinuation) request).resumeWith(Unit.INSTANCE);
            }
        }
    }

    public void close(Throwable cause) {
        while (queue.size > 0) {
            Object request = queue.removeAt(queue.size - 1);
            if (request instanceof CancellableContinuation) {
                ((CancellableContinuation) request).cancel(cause);
            }
        }
    }
}
