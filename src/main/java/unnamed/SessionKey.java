/*
 * Value key combining an account id, a generation number, a URL list and an optional node list,
 * compared and hashed over all four. accountId and urls are dereferenced in hashCode, and urls in
 * equals, so both must be non-null. nodes may be null and then adds 0 to the hash. The same
 * account and lists under a different generation give an unequal key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SessionKey {

    public final String accountId;

    public final long generation;

    public final ArrayList urls;

    public final List nodes;

    public SessionKey(String accountId, long generation, ArrayList urls, List nodes) {

        this.accountId = accountId;

        this.generation = generation;

        this.urls = urls;

        this.nodes = nodes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionKey) {
                SessionKey that = (SessionKey) other;
                return ObjectUtil.areEqual(this.accountId, that.accountId)
                        && this.generation == that.generation
                        && this.urls.equals(that.urls)
                        && ObjectUtil.areEqual(this.nodes, that.nodes);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = HashCombiner.withLong(this.accountId.hashCode() * 31, 31, this.generation);
        h = (this.urls.hashCode() + h) * 31;
        return h + (nodes == null ? 0 : nodes.hashCode());
    }

    @Override
    public final String toString() {
        return "SessionKey(accountId=" + this.accountId + ", generation=" + this.generation + ", urls=" + this.urls + ", nodes=" + this.nodes + ")";
    }
}
