package unnamed;

import kotlinx.coroutines.Job;

/**
 * A disposable handle that can also be cancelled with a cause and reports its parent Job.
 */
public interface CoroutineJob extends Disposable {
    boolean cancelWithCause(Throwable th);

    Job getParent();
}
