/*
 * CancellationException that names the Job it concerns; job is transient, so Java serialization
 * drops it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class InvalidStateCancellation extends CancellationException {
    public final transient Job job;

    public InvalidStateCancellation(String message, Job job) {
        super(message);
        this.job = job;
    }
}
