package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

// Stand-in: kotlinx.coroutines' delay under a renamed holder (taking its continuation).
public final class DelayHelpers {
    private DelayHelpers() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    public static Object awaitCancellation(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
