package unnamed;

// Stand-in for Compose helpers (an R8-merged static holder): Canvas, colour luminance and infinite transitions;
// and Dagger's null check on a provided value.
public final class BoxedInt {
    /** A drawing surface: the draw block is kept, not run. */
    public static void Canvas(Object modifier, Object onDraw, ComposerInterface composer, int changed) {
        composer.leaf("Canvas", Modifier.kept(modifier, "drawBehind", onDraw));
    }

    public static float luminance(long color) {
        return ColorValue.luminance(color);
    }

    public static long fromArgb(int argb) {
        return ColorValue.fromArgb(argb);
    }

    public static InfiniteTransition rememberInfiniteTransition(int defaults, ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new InfiniteTransition("InfiniteTransition");
            composer.updateRememberedValue(value);
        }
        return (InfiniteTransition) value;
    }

    /** An infinitely repeating value: without frames it stays at its initial value. */
    public static TransitionValue animateFloat(InfiniteTransition transition, float initial, float target, Object spec, String label,
            ComposerInterface composer, int changed, int defaults) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new MutableValue(initial);
            composer.updateRememberedValue(value);
        }
        return (TransitionValue) value;
    }

    public static int compositeKeyHash(ComposerInterface composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }

    /** Dagger's check on a value a module provides: null fails at once. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
