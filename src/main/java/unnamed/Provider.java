package unnamed;

/**
 * Hands on one value, built by its source on the first get() and kept (the graph's scoped
 * binding, and the lazy form BelnenexApp and MainActivity hold).
 */
public final class Provider implements ValueProvider {
    private static final Object UNSET = new Object();

    private ValueProvider source;
    private volatile Object instance = UNSET;

    private Provider(ValueProvider source) {
        this.source = source;
    }

    /** A source that already keeps its value is handed back as it is. */
    public static Provider wrap(ValueProvider source) {
        return source instanceof Provider ? (Provider) source : new Provider(source);
    }

    @Override
    public Object get() {
        Object value = instance;
        if (value == UNSET) {
            synchronized (this) {
                value = instance;
                if (value == UNSET) {
                    value = source.get();
                    instance = value;
                    // The source is not needed once its value is kept.
                    source = null;
                }
            }
        }
        return value;
    }
}
