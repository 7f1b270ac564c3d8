package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

// Stand-in: kotlinx.serialization.internal.GeneratedSerializer under R8 name.
public interface qx0<T> extends GeneratedSerializer<T> {
}
