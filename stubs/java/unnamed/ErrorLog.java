package unnamed;

// Stand-in for Compose's runtime error (composeRuntimeError).
public final class ErrorLog {
    /**
     * Void here, Nothing in Compose.
     */
    public static void runtimeError(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message
                + "). Please report to Google or use https://goo.gle/compose-feedback");
    }
}
