/*
 * Process-wide singleton lifecycle source that turns start calls into events on its
 * LifecycleStateRegistry. dispatchStart counts calls in stopCount and acts only when the count
 * reaches 1.
 */
package unnamed;

import android.os.Handler;

public final class LifecycleObserver2 implements LifecycleSource {

    public static final LifecycleObserver2 INSTANCE = new LifecycleObserver2();

    public boolean dispatchPending;

    public boolean firstStart;

    public Handler handler;

    public int startCount;

    public int stopCount;

    public final TaggedRunnable delayedStop = new TaggedRunnable(this, (byte) 9);

    public final LifecycleStateRegistry registry = new LifecycleStateRegistry(this, true);

    public final TaggedCallback startDispatcher = new TaggedCallback(this, (byte) 15);

    public LifecycleObserver2() {
        this.firstStart = true;
        this.dispatchPending = true;
    }

    public final void dispatchStart() {
        int i = this.stopCount + 1;
        this.stopCount = i;
        if (i == 1) {
            // The first time, it sends ON_RESUME. Later, it removes the delayedStop callback
            // queued on handler, which must be set by then or getClass() throws.
            if (this.firstStart) {
                (this.registry).handleEvent(LifecycleEvent.ON_RESUME);
                this.firstStart = false;
            } else {
                Handler handler = this.handler;
                handler.getClass();
                handler.removeCallbacks(this.delayedStop);
            }
        }
    }

    @Override
    public final LifecycleStateRegistry getLifecycle() {
        return this.registry;
    }
}
