package unnamed;

// Stand-in: an image request (Coil) under a renamed name: its options and their size source.
public final class LoadRequest {
    public final Options options;

    public LoadRequest(SizeHolder sizeSource) {
        this.options = new Options(sizeSource);
    }

    // The request's options.
    public static final class Options {
        public final Object sizeSource;

        public Options(Object sizeSource) {
            this.sizeSource = sizeSource;
        }
    }
}
