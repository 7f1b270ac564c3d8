package unnamed;

// Stand-in: kotlinx.serialization.descriptors.PrimitiveKind's objects under a renamed holder.
public final class PrimitiveKind {
    public static final kotlinx.serialization.descriptors.PrimitiveKind CHAR = kotlinx.serialization.descriptors.PrimitiveKind.CHAR.INSTANCE;

    private PrimitiveKind() {
    }
}
