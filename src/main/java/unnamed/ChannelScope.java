/*
 * Pairs a deferred value with a fresh channel; closing the scope only posts Unit into that channel
 * through trySend.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelScope implements CloseableScope {
    public final DeferredValue deferred;
    public final BufferedChannel channel;

    public ChannelScope(DeferredValue deferredState) {
        this.deferred = deferredState;
        this.channel = Outline.createChannel(0, 7, null);
    }

    @Override
    public final void close() {
        this.channel.trySend(Unit.instance);
    }
}
