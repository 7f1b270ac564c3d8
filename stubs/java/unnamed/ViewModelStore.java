/*
 * Keeps view models by key in insertion order and mirrors real AndroidX view models into a real
 * store, so clearing closes both kinds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Stand-in for AndroidX ViewModelStore: view models by key; clearing closes them (the renamed ViewModel base, or the real one through a real store).
public class ViewModelStore {
    private final Map<String, Object> models = new LinkedHashMap<>();
    private final androidx.lifecycle.ViewModelStore real = new androidx.lifecycle.ViewModelStore();

    public final Object get(String key) {
        return models.get(key);
    }

    public final void put(String key, Object model) {
        Object previous = models.put(key, model);
        if (model instanceof androidx.lifecycle.ViewModel) {
            real.put(key, (androidx.lifecycle.ViewModel) model);
        } else if (previous instanceof CloseableRegistry) {
            ((CloseableRegistry) previous).close();
        }
    }

    public final Set<String> keys() {
        return models.keySet();
    }

    public final List<Object> getAll() {
        return new ArrayList<>(models.values());
    }

    public final void clear() {
        for (Object model : models.values()) {
            if (model instanceof CloseableRegistry) {
                ((CloseableRegistry) model).close();
            }
        }
        models.clear();
        real.clear();
    }
}
