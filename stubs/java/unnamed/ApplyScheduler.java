package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Stand-in: Compose runtime's global snapshot apply scheduling flag under a renamed holder.
public final class ApplyScheduler {
    public static final AtomicBoolean pending = new AtomicBoolean(false);

    private ApplyScheduler() {
    }
}
