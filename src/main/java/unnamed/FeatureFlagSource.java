/*
 * Builds a fixed, read-only KeyMap in which thirteen short keys all map to Boolean.TRUE; the
 * object also keeps the AppGraph and RetainedComponent passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureFlagSource implements ActivityEntryPoint, FragmentFactoryEntryPoint, ViewFactoryEntryPoint, ActivityInjector {

    public final AppGraph config;

    public final RetainedComponent store;

    public FeatureFlagSource(AppGraph config, RetainedComponent store) {
        this.config = config;
        this.store = store;
    }

    public final KeyMap buildFlags() {
        // A capacity of 18 with the default 0.75 load factor holds 13 entries (18 × 0.75 = 13.5)
        // before resizing, so the map never grows here.
        Map linkedHashMap = new LinkedHashMap(18);
        int i = SharedStatics.keyMarker;
        Boolean other = Boolean.TRUE;
        // every listed key is enabled
        linkedHashMap.put("um", other);
        int i2 = KeyMarkers.marker;
        linkedHashMap.put("kq", other);
        linkedHashMap.put("u50", other);
        linkedHashMap.put("m90", other);
        linkedHashMap.put("bf0", other);
        linkedHashMap.put("e11", other);
        linkedHashMap.put("wl1", other);
        linkedHashMap.put("s52", other);
        linkedHashMap.put("hc2", other);
        linkedHashMap.put("uj2", other);
        linkedHashMap.put("ns2", other);
        linkedHashMap.put("lt2", other);
        linkedHashMap.put("j33", other);
        // With thirteen entries the empty branch is never taken, and callers get an unmodifiable
        // view that keeps the insertion order of the puts.
        Map linkedHashMap2 = linkedHashMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(linkedHashMap);
        return new KeyMap(linkedHashMap2);
    }
}
