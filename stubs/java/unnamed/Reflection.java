package unnamed;

import kotlin.reflect.KClass;

// Stand-in: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a renamed holder.
public final class Reflection {
    private Reflection() {
    }

    public static KClass kotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
