package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Stand-in: kotlinx.coroutines.Dispatchers.IO under a renamed holder.
public final class BackgroundDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private BackgroundDispatchers() {
    }
}
