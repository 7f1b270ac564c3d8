package unnamed;

// Stand-in: a renamed holder of an optional callback.
public final class CallbackHolder {
    public Callback callback;
}
