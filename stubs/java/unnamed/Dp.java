package unnamed;

// Stand-in for Compose's Dp (a value class over a float) where code holds it boxed.
public final class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}
