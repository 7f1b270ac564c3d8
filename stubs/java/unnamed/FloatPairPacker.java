package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

// Stand-in: merged library helpers under a renamed holder: kotlin's closeFinally and
// kotlinx.coroutines' CompletableDeferred(); and the base class SessionHolder extends.
public class FloatPairPacker {
    protected FloatPairPacker() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static DeferredResult newDeferred() {
        return new DeferredResult();
    }
}
