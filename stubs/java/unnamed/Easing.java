package unnamed;

// Stand-in for Compose's Easing as the screen code types it: hands on to the real easing curve.
public final class Easing implements androidx.compose.animation.core.Easing {
    public final androidx.compose.animation.core.Easing curve;

    public Easing(androidx.compose.animation.core.Easing curve) {
        this.curve = curve;
    }

    @Override
    public float transform(float fraction) {
        return curve.transform(fraction);
    }
}
