/*
 * Gives every instance made with the same key string the same ReentrantLock, taken from a
 * process-wide map under a shared monitor, plus an optional helper built from the key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public static final SyncMarker guard = new SyncMarker((byte) 23);
    /**
     * Entries are only ever added here, so the map grows with each distinct key.
     */
    public static final LinkedHashMap locks = new LinkedHashMap<>();
    public final ReentrantLock lock;
    public final AbstractSeekBarHelper helper;

    public KeyedLock(String key, boolean withHelper) {
        ReentrantLock keyLock;
        // One shared lock per key
        synchronized (guard) {
            LinkedHashMap linkedHashMap = locks;
            Object obj = linkedHashMap.get(key);
            if (obj == null) {
                obj = new ReentrantLock();
                linkedHashMap.put(key, obj);
            }
            keyLock = (ReentrantLock) obj;
        }
        this.lock = keyLock;
        this.helper = withHelper ? new AbstractSeekBarHelper(key) : null;
    }
}
