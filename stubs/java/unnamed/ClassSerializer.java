package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

// Stand-in: kotlinx.serialization.internal.GeneratedSerializer under a renamed name.
public interface ClassSerializer<T> extends GeneratedSerializer<T> {
}
