package unnamed;

// Stand-in: kotlin.jvm.internal.Reflection (R8 name): a is getOrCreateKotlinClass, as the Room code reads it (a TypeRef).
public final class kf2 {
    public static TypeRef a(Class<?> type) {
        return TypeRefs.of(type);
    }

    private kf2() {
    }
}
