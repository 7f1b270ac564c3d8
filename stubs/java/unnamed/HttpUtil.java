package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Stand-in: kotlin helpers R8 gathered under this name: CoroutineContext.plus and KClass.java.
public final class HttpUtil {
    private HttpUtil() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static Class javaClassOf(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }

    public static Class javaClassOf(TypeRef type) {
        return type.javaClass();
    }
}
