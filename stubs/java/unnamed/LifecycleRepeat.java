package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Stand-in: androidx.lifecycle's repeatOnLifecycle (taking its continuation) under a renamed holder.
public final class LifecycleRepeat {
    private LifecycleRepeat() {
    }

    public static Object repeatOnLifecycle(Lifecycle lifecycle, Lifecycle.State state, Object block, Continuation continuation) {
        // Non-Function2 blocks throw ClassCastException here, before the library runs.
        return RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, (Function2) block, continuation);
    }
}
