package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

// Stand-in: kotlin.io.CloseableKt.closeFinally under a renamed holder.
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
