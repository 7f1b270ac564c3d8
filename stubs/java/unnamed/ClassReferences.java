package unnamed;

import kotlin.reflect.KClass;

// Stand-in: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a renamed holder.
public final class ClassReferences {
    private ClassReferences() {
    }

    public static KClass of(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
