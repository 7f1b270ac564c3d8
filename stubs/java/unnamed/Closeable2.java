package unnamed;

// Stand-in: a renamed closeable resource.
public interface Closeable2 extends Releasable, AutoCloseable {
    @Override
    void close();
}
