/*
 * Before restore is called, consumeRestoredStateForKey gives null in this stub, unlike AndroidX's
 * SavedStateRegistry, which throws IllegalStateException.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for AndroidX SavedStateRegistry: providers save bundles by key; restored bundles are consumed once.
public class StateRegistry {
    private final Map<String, AppCompatStateProvider> providers = new LinkedHashMap<>();
    private Bundle restored;

    public final void registerProvider(String key, AppCompatStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    public final void restore(Bundle state) {
        restored = state;
    }

    public final Bundle save() {
        Bundle out = new Bundle();
        if (restored != null) {
            out.putAll(restored);
        }
        for (Map.Entry<String, AppCompatStateProvider> e : providers.entrySet()) {
            out.putBundle(e.getKey(), e.getValue().saveState());
        }
        return out;
    }
}
