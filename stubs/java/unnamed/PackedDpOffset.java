package unnamed;

// Stand-in for Compose's DpOffset (a value class over a long: x in the high 32 bits, y in the low, as float bits).
public final class PackedDpOffset {
    public final long packedValue;

    public PackedDpOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
