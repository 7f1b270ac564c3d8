package unnamed;

// Stand-in: kotlin/kotlinx coroutine-context keys under a renamed holder (the dispatcher's key).
public final class ContextKeys {
    public static final ContextKey DISPATCHER = new ContextKey() {
    };

    private ContextKeys() {
    }
}
