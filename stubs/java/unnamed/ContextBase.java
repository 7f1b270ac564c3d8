package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in: the object a Compose effect registers its callback listener with (its listeners).
public class ContextBase implements Animator {
    public final List<Object> listeners = new ArrayList<>();

    @Override
    public void addListener(Object listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
