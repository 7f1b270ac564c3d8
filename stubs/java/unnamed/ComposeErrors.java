package unnamed;

// Stand-in for Compose's composeRuntimeError.
public final class ComposeErrors {
    public static void runtimeError(String message) {
        // Compose throws ComposeRuntimeError, a subclass of IllegalStateException, where this stub
        // throws the base class.
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ("
                + message + ").");
    }
}
