package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

// Stand-in: kotlinx.coroutines.Job() under a renamed holder.
public final class ContextHelper {
    private ContextHelper() {
    }

    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
