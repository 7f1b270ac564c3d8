package unnamed;

import kotlin.reflect.KClass;

// Stand-in: kotlin.reflect.KClass under a renamed name.
public interface ClassRef extends KClass<Object> {
}
