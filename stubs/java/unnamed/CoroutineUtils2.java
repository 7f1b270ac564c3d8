package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in: merged library helpers (R8 merged static holder): kotlin.coroutines' intercepted.
public final class CoroutineUtils2 {
    private CoroutineUtils2() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
