package unnamed;

import kotlinx.coroutines.Job;

// Stand-in: kotlinx.coroutines.JobImpl (a completable job) under a renamed name; canHandle is its
// childCancelled.
public class JobImpl extends kotlinx.coroutines.JobImpl {
    public JobImpl(Job parent) {
        super(parent);
    }

    public boolean canHandle(Throwable cause) {
        return super.childCancelled(cause);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return canHandle(cause);
    }
}
