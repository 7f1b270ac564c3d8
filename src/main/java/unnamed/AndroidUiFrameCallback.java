/*
 * Drives a FrameScheduler from two paths, a Choreographer frame and a Handler post of this same
 * object, and each path first drains the scheduler's queue. On a frame, doFrame swaps the pending
 * and draining lists under the scheduler's lock and runs the swapped-out callbacks with the frame
 * time outside the lock. The posted run only withdraws the frame request when nothing is pending.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class AndroidUiFrameCallback implements Choreographer.FrameCallback, Runnable {
    public final FrameScheduler dispatcher;

    public AndroidUiFrameCallback(FrameScheduler frameScheduler) {
        this.dispatcher = frameScheduler;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        // The frame already does everything run() would do, so any Handler post of this object is
        // cancelled first.
        this.dispatcher.handler.removeCallbacks(this);
        this.dispatcher.drainQueue();
        FrameScheduler frameScheduler = this.dispatcher;
        ArrayList arrayList;
        synchronized (frameScheduler.lock) {
            if (!frameScheduler.scheduled) {
                return;
            }
            frameScheduler.scheduled = false;
            // Swapping means callbacks added while these run go into the other list. The list is
            // cleared after the loop so it can serve as the next draining list.
            arrayList = frameScheduler.pending;
            frameScheduler.pending = frameScheduler.draining;
            frameScheduler.draining = arrayList;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) arrayList.get(i)).doFrame(j);
        }
        arrayList.clear();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.drainQueue();
        FrameScheduler frameScheduler = this.dispatcher;
        synchronized (frameScheduler.lock) {
            // With no pending callbacks the frame request is withdrawn and scheduled is reset;
            // otherwise the frame is left to run them.
            if (frameScheduler.pending.isEmpty()) {
                frameScheduler.choreographer.removeFrameCallback(this);
                frameScheduler.scheduled = false;
            }
        }
    }
}
