/*
 * Pairs a state store with a dispatcher built from a fixed default factory; the static registry
 * set and lock object are shared by all instances.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class StateHolder2 {
    public static final LinkedHashSet registry = new LinkedHashSet<>();
    public static final Object lock = new Object();
    public final DispatchFunction dispatcher;
    public final StateStore store;

    public StateHolder2(StateStore store) {
        DefaultFactory factory = new DefaultFactory((byte) 15);
        this.dispatcher = factory;
        this.store = store;
    }
}
