/*
 * Handlers implementation that holds a fixed array of Handler3 instances.
 */
package unnamed;

public final class HandlerSet implements Handlers {

    public final Handler3[] handlers;

    public HandlerSet(Handler3[] handlers) {
        this.handlers = handlers;
    }
}
