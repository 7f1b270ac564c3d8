/*
 * Resolves a configured host name on its own thread and records the outcome in an atomic state. On
 * success, a resolving state moves to RESOLVED; on UnknownHostException, it moves back to
 * UNRESOLVED. Both moves are compare-and-set loops that stop as soon as the state is no longer a
 * ResolvingState, so a state changed elsewhere is left alone.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsThread extends BaseThread {
    public final HostResolver resolver;
    public final HostConfig hostConfig;
    public final AtomicReference state;

    public DnsThread(ThreadGroupHolder group, HostResolver resolver, HostConfig config) {
        super(config.name.concat(" dns"), false);
        this.resolver = resolver;
        this.hostConfig = config;
        this.state = new AtomicReference<>(HostState.UNRESOLVED);
    }

    @Override
    public final long resolveHost() {
        HostStateBase currentState;
        String hostname;
        try {
            // Exceptions other than UnknownHostException are not caught and leave the state
            // unchanged.
            hostname = hostConfig.name;
            
            // Attempt resolution
            resolver.resolve(hostname);

            // Update state to RESOLVED
            Object observed = state.get();
            // Reaching here means resolve did not throw; any value it returned is not kept.
            currentState = (HostStateBase) observed;
            if (!(currentState instanceof ResolvingState)) {
                return -1L;
            }

            // Retries when another thread replaced the state between get and compareAndSet. If the
            // new value is still a ResolvingState, the loop tries again with it.
            while (!state.compareAndSet(observed, HostState.RESOLVED)) {
                observed = state.get();
                currentState = (HostStateBase) observed;
                if (!(currentState instanceof ResolvingState)) {
                    break;
                }
            }
            // Every path returns -1L, so the outcome is visible only through state.
            return -1L;

        } catch (UnknownHostException e) {
            Object observed = state.get();
            HostStateBase errorState = (HostStateBase) observed;
            if (!(errorState instanceof ResolvingState)) {
                return -1L;
            }

            Object temp = observed;
            HostState failed = HostState.UNRESOLVED;
            while (!state.compareAndSet(temp, failed)) {
                temp = state.get();
                errorState = (HostStateBase) temp;
                if (!(errorState instanceof ResolvingState)) {
                    break;
                }
            }
            return -1L;
        }
    }
}
