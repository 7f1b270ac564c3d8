/*
 * Keeps keyed and unkeyed AutoCloseable resources in a shared CloseableStore and closes them
 * together when the owner is closed. close marks the store cleared, closes every entry under the
 * store's lock and then runs the onClose hook. setCloseable replaces a keyed entry and closes the
 * displaced one. Once the store is cleared, a new resource is closed at once and not stored.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableRegistry {
    public final CloseableStore closeables = new CloseableStore();

    public final void close() {
        CloseableStore store = this.closeables;
        if (!store.cleared) {
            store.cleared = true;
            synchronized (store.lock) {
                // Keyed entries are closed but left in the map, while unkeyed ones are closed and
                // then removed from their collection.
                for (AutoCloseable closeable : (Collection<AutoCloseable>) store.keyed.values()) {
                    CloseableStore.closeQuietly(closeable);
                }
                Iterator it = store.unkeyed.iterator();
                while (it.hasNext()) {
                    CloseableStore.closeQuietly((AutoCloseable) it.next());
                }
                store.unkeyed.clear();
            }
        }
        // onClose runs on every call, even when an earlier close already cleared the store.
        onClose();
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable autoCloseable;
        CloseableStore store = this.closeables;
        synchronized (store.lock) {
            autoCloseable = (AutoCloseable) store.keyed.get(key);
        }
        return autoCloseable;
    }

    public final void setCloseable(String key, AutoCloseable autoCloseable) {
        AutoCloseable previous;
        CloseableStore store = this.closeables;
        if (store.cleared) {
            // The store is already cleared, so the incoming resource is closed straight away and
            // never stored.
            CloseableStore.closeQuietly(autoCloseable);
            return;
        }
        synchronized (store.lock) {
            previous = (AutoCloseable) store.keyed.put(key, autoCloseable);
        }
        // The displaced entry is closed after the lock is released.
        CloseableStore.closeQuietly(previous);
    }

    public void onClose() {
    }
}
