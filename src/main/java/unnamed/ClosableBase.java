package unnamed;

import java.io.Closeable;

public abstract class ClosableBase extends r80 implements Closeable, AutoCloseable {
    static {
        // Loading this class throws if r80.g is null.
        r80.g.getClass();
    }
}
