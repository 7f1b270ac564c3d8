/*
 * Immutable holder for an Endpoint owner, a MenuBuilder handler and a retry count, with no logic
 * of its own.
 */
package unnamed;

public final class EngineState {
    public final Endpoint owner;
    public final MenuBuilder handler;
    public final int retryCount;

    public EngineState(Endpoint owner, MenuBuilder handler, int retryCount) {
        this.owner = owner;
        this.handler = handler;
        this.retryCount = retryCount;
    }
}
