package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final boolean oneShot;
    public final AtomicReference pending;
    public final Progress retryDelay;

    /**
     * pending starts empty and retryDelay starts at 0.
     */
    public StateHolder(boolean oneShot) {
        this.oneShot = oneShot;
        this.pending = new AtomicReference<>(null);
        this.retryDelay = new Progress(0.0F);
    }
}
