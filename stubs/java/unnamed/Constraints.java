package unnamed;

// Stand-in for Compose's Constraints: min/max width and height packed in one long (16 bits each: min width, max width, min height, max height).
public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (long) minWidth & 0xffff | ((long) maxWidth & 0xffff) << 16 | ((long) minHeight & 0xffff) << 32 | ((long) maxHeight & 0xffff) << 48;
    }

    public static int minWidth(long c) {
        return (int) (c & 0xffff);
    }

    public static int maxWidth(long c) {
        return (int) (c >>> 16 & 0xffff);
    }

    public static int minHeight(long c) {
        return (int) (c >>> 32 & 0xffff);
    }

    public static int maxHeight(long c) {
        return (int) (c >>> 48 & 0xffff);
    }
}
