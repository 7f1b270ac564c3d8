package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Stand-in for AndroidX lifecycle's ViewModelImpl closeables: keyed and unkeyed closeables of a view model, closed when it is cleared.
public final class CloseableStore {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> keyed = new LinkedHashMap<>();
    public final Set<AutoCloseable> unkeyed = new LinkedHashSet<>();
    public volatile boolean cleared;

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
