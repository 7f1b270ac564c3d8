package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

// Stand-in: kotlinx.coroutines' delay under a renamed holder (taking its continuation).
public final class Delays {
    private Delays() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

}
