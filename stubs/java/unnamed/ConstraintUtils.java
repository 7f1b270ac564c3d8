package unnamed;

// Stand-in for Compose's constraint helpers: offset and constrain.
public final class ConstraintUtils {
    public static long offset(int horizontal, int vertical, long c) {
        // Unlike Compose, an infinite maximum is not kept as is, and values wrap at 16 bits.
        return Constraints.of(Math.max(0, Constraints.minWidth(c) + horizontal), Math.max(0, Constraints.maxWidth(c) + horizontal),
                Math.max(0, Constraints.minHeight(c) + vertical), Math.max(0, Constraints.maxHeight(c) + vertical));
    }

    public static int constrainWidth(int width, long c) {
        return Math.max(Constraints.minWidth(c), Math.min(width, Constraints.maxWidth(c)));
    }

    public static int constrainHeight(int height, long c) {
        return Math.max(Constraints.minHeight(c), Math.min(height, Constraints.maxHeight(c)));
    }
}
