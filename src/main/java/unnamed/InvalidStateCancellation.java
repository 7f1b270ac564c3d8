package unnamed;

import java.util.concurrent.CancellationException;

public final class InvalidStateCancellation extends CancellationException {
    /**
     * Transient, so the job is dropped when the exception is serialized.
     */
    public final transient WorkHandle job;

    public InvalidStateCancellation(String message, WorkJob job) {
        super(message);
        this.job = job;
    }
}
