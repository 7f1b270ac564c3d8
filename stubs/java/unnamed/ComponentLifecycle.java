package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx's Lifecycle as the Compose view code reads it: its state and observers.
public class ComponentLifecycle {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final List<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
