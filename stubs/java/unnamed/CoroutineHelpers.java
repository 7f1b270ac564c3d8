package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Stand-in: kotlinx.coroutines.withContext under a renamed holder (taking its continuation).
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return CoroutineLauncher.withContext(context, block, continuation);
    }
}
