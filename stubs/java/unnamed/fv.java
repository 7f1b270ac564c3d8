package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

// Stand-in: kotlin.io.CloseableKt (R8 name): v is closeFinally.
public final class fv {
    private fv() {
    }

    public static void v(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
