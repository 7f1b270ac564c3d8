package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

// Stand-in: kotlin.coroutines.EmptyCoroutineContext under a renamed holder.
public final class EmptyContext {
    private EmptyContext() {
    }

    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;
}
