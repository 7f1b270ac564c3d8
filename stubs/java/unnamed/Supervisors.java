package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

// Stand-in: kotlinx.coroutines.SupervisorJob() under a renamed holder.
public final class Supervisors {
    private Supervisors() {
    }

    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob(null);
    }
}
