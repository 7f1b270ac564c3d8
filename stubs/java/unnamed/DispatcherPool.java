package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Stand-in: kotlinx.coroutines.Dispatchers.IO under a renamed holder.
public final class DispatcherPool {
    public static final CoroutineDispatcher shared = Dispatchers.getIO();

    private DispatcherPool() {
    }
}
