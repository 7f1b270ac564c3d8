package unnamed;

// Stand-in: the decode target of an image load (Coil) under a renamed name.
public final class ByteSink {
    public final TargetSize size;
    public final Loader loader;

    public ByteSink(TargetSize size, Loader loader) {
        this.size = size;
        this.loader = loader;
    }
}
