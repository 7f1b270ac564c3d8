package unnamed;

// Stand-in: Compose's SemanticsPropertyReceiver (set a semantics key) under a renamed name.
public interface Dispatcher2 {
    void set(Key key, Object value);

    default void setProperty(Key key, Object value) {
        set(key, value);
    }
}
