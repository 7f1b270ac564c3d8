package unnamed;

// Stand-in for Compose's Size (a value class: width in the high 32 bits, height in the low, as float bits) where code holds it boxed.
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }
}
