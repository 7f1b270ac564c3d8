package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in: a renamed library launcher that runs its jobs one after another: the latest job.
public final class SerialLauncher {
    public final AtomicReference currentJob = new AtomicReference();
}
