/*
 * Disposable job handle that can be cancelled with a cause and reports its parent Job.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface CoroutineJob extends DisposableHandle {
    boolean cancelWithCause(Throwable th);

    Job getParent();
}
