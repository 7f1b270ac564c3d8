package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

// Stand-in for Navigation's NavBackStackEntry: one visit of a destination with its route object, its own view model store and lifecycle.
public final class NodeContainer implements ViewModelStoreOwner, LifecycleOwner {
    private static int nextId;

    public final String id = "entry-" + (nextId++);
    public final ConfigNode destination;
    public final Object route;
    private final ViewModelFactory defaultFactory;
    private final ViewModelStore store = new ViewModelStore();
    private final LifecycleRegistry lifecycle = LifecycleRegistry.Companion.createUnsafe(this);

    public NodeContainer(ConfigNode destination, Object route, ViewModelFactory defaultFactory) {
        this.destination = destination;
        this.route = route;
        this.defaultFactory = defaultFactory;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** View models of a destination come from the activity's factory (Hilt's, in this app). */
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return defaultFactory;
    }

    /** The entry left the back stack: its view models are cleared. */
    void destroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        store.clear();
    }

    /** Merged in: the entry's graph root and its key. */
    public ConfigNode root;
    public Object key;
}
