package unnamed;

// Stand-in: a renamed bind request: the target item and its key.
public final class BindRequest {
    public final Target target;

    public BindRequest(Object key) {
        this.target = new Target(key);
    }

    // The item to bind.
    public static final class Target {
        public final Object key;

        public Target(Object key) {
            this.key = key;
        }
    }
}
