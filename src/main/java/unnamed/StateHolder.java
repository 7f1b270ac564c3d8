package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final boolean oneShot;
    public final AtomicReference pending;
    public final Progress retryDelay;
    /** A composable's state that a lambda writes (R8 merged that holder into the name). */
    public final ValueSource state = new MutableValue(null);

    /**
     * pending starts empty and retryDelay starts at 0.
     */
    public StateHolder(boolean oneShot) {
        this.oneShot = oneShot;
        this.pending = new AtomicReference<>(null);
        this.retryDelay = new Progress(0.0F);
    }
}
