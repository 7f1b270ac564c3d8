package unnamed;

// Stand-in: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a renamed holder.
public final class TypeRefs {
    private TypeRefs() {
    }

    public static TypeRef of(Class type) {
        return new TypeRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
