package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Stand-in: kotlin.jvm.internal.Reflection (R8 name): a is getOrCreateKotlinClass.
public final class kf2 {
    public static KClass a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    private kf2() {
    }
}
