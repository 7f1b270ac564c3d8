package unnamed;

// Stand-in: an image load's task (Coil) under a renamed name: the request, loader, listener and target.
public final class LoadTask {
    public final LoadRequest request;
    public final Loader loader;
    public final LoadListener listener;
    public final ByteSink sink;

    public LoadTask(LoadRequest request, Loader loader, LoadListener listener, ByteSink sink) {
        this.request = request;
        this.loader = loader;
        this.listener = listener;
        this.sink = sink;
    }
}
