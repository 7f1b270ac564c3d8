package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in: kotlin.coroutines.CoroutineContext.plus under a renamed holder.
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
