package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

// Stand-in for a text context menu's data provider: the menu data as a state, and a deferred result to await.
public final class DeferredValue {
    public final MutableValue dataState = new MutableValue(new MenuData(java.util.Collections.emptyList()));
    public final CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred(null);

    public MenuData data() {
        return (MenuData) dataState.getValue();
    }

    /** The result once it is there (getCompleted). */
    public Object await() {
        return result.getCompleted();
    }

    public Object await(kotlin.coroutines.Continuation<Object> continuation) {
        return result.await(continuation);
    }
}
