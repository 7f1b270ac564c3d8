/*
 * Keeps an id and an insertion-ordered map, and hands out one TaggedDelegate built from the host's
 * source and this registry; transform() returns that same delegate on every call.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RequestRegistry implements TransformSource {
    public final long id;
    public final LinkedHashMap entries;
    public final TaggedDelegate store;

    public RequestRegistry(RegistryHost host, long id) {
        this.id = id;
        this.entries = new LinkedHashMap();
        this.store = new TaggedDelegate(host.source, this, (byte) 10);
    }

    @Override
    public final SuspendTransform transform() {
        return this.store;
    }
}
