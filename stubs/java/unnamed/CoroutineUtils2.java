package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in: merged library helpers (R8 merged static holder): kotlin.coroutines' intercepted (of
// a continuation, or of a compiled coroutine's frame).
public final class CoroutineUtils2 {
    private CoroutineUtils2() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    // A compiled coroutine's frame is its continuation.
    public static Continuation intercepted(CoroutineStackFrame frame) {
        return IntrinsicsKt.intercepted((Continuation) frame);
    }
}
