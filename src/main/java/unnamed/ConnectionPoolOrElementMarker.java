/*
 * Serves two unrelated roles, picked by constructor. The first is a connection pool's bookkeeping:
 * a cleanup task, a queue and a keep-alive of five minutes in nanoseconds. The second is a bit
 * mask of which elements of a serial descriptor are still unmarked. pruneAndGetAllocationCount
 * belongs to the pool role and counts a connection's live references, dropping and logging leaked
 * ones.
 */
package unnamed;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ConnectionPoolOrElementMarker {
    public static final long[] emptyLongs = new long[0];
    public final Object cleanupTask;
    public final Object delegate;
    public long keepAliveNanos;
    public final Serializable storage;

    public ConnectionPoolOrElementMarker(CleanupScheduler scheduler) {
        // five minutes
        this.keepAliveNanos = 300000000000L;
        this.delegate = scheduler.newQueue();
        String name = HttpDefaults.clientName + " ConnectionPool connection closer";
        this.cleanupTask = new PoolCleanupTask(this, name);
        this.storage = new ConcurrentLinkedQueue();
    }

    public ConnectionPoolOrElementMarker(SerialDescriptor descriptor, AbsentElementReader reader) {
        descriptor.getClass();
        this.delegate = descriptor;
        this.cleanupTask = reader;
        int elementCount = descriptor.getElementsCount();
        if (elementCount <= 64) {
            // Bits at and above the element count are preset to 1, leaving one 0 bit per element.
            // For 3 elements, -1L << 3 leaves bits 0 to 2 clear. Exactly 64 elements use 0, since
            // every bit is an element.
            this.keepAliveNanos = elementCount != 64 ? -1L << elementCount : 0;
            this.storage = emptyLongs;
            return;
        }
        this.keepAliveNanos = 0;
        // Elements past the first 64 go into extra words. For 100 elements, (99 >>> 6) gives one
        // word, and Java shifts a long by 100 & 63 = 36, so bits 36 and up are set and bits 0 to
        // 35 are left for elements 64 to 99.
        long[] words = new long[((elementCount - 1) >>> 6)];
        if ((elementCount & 63) != 0) {
            words[words.length - 1] = -1L << elementCount;
        }
        this.storage = words;
    }

    public int pruneAndGetAllocationCount(yd2 connection, long now) {
        TimeZone utcZone = HttpDefaults.utcZone;
        ArrayList references = connection.p;
        int i = 0;
        // The index advances only for live references, because removing a cleared one shifts the
        // next reference into slot i.
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);
            if (reference.get() != null) {
                i++;
            } else {
                WeakKeyReference leaked = (WeakKeyReference) reference;
                StringBuilder sb = new StringBuilder("A connection to ");
                sb.append(connection.c.a.h);
                sb.append(" was leaked. Did you forget to close a response body?");
                PlatformSupport.current.logLeak(leaked.key, sb.toString());
                references.remove(i);
                if (references.isEmpty()) {
                    // When the last reference was a leak, the connection's q is set to now minus
                    // the keep-alive and 0 is returned at once.
                    connection.q = now - this.keepAliveNanos;
                    return 0;
                }
            }
        }
        return references.size();
    }
}
