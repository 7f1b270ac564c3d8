package unnamed;

// Stand-in for Compose's Offset animation constants: the vector converter and the visibility threshold (half a pixel).
public final class OffsetAnimation {
    public static final VectorConverter CONVERTER = new VectorConverter(
            v -> new float[] {PackedOffset.x(((PackedOffset) v).packedValue), PackedOffset.y(((PackedOffset) v).packedValue)},
            a -> new PackedOffset(PackedOffset.pack(a[0], a[1])));
    public static final long VISIBILITY_THRESHOLD = PackedOffset.pack(0.5F, 0.5F);
}
