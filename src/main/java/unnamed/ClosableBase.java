package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ClosableBase extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        // Loading this class throws if CoroutineDispatcher.Key is null.
        CoroutineDispatcher.Key.getClass();
    }
}
