package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Stand-in: kotlin.jvm.internal.Reflection and JvmClassMappingKt under a renamed holder.
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass kotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public static Class javaClass(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
