package unnamed;

import java.util.Map;

// Stand-in for Hilt's view model key set: the keys of the view models the app graph builds.
public final class FlagSet {
    public final Map<String, Boolean> keys;

    public FlagSet(Map<String, Boolean> keys) {
        this.keys = keys;
    }

    public boolean contains(String key) {
        return Boolean.TRUE.equals(keys.get(key));
    }
}
