package unnamed;

import java.util.HashMap;

// Stand-in: androidx.collection's MutableScatterMap under a renamed name.
public final class KeyedMap extends HashMap<Object, Object> {
}
