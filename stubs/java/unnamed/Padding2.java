package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

// Stand-in for Compose helpers (an R8-merged static holder): padding and aspect modifiers (kept, not run), LaunchedEffect and Animatable.
public final class Padding2 {
    public static final Alignment rectangleShape = new Alignment("RectangleShape");

    /** padding(start, top, end, bottom); the mask marks the sides left at their default 0. */
    public static Modifier padding(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return Modifier.kept(modifier, "padding", start, top, end, bottom);
    }

    public static Modifier paddingHorizontal(Object modifier, float horizontal, float vertical, int defaults) {
        return Modifier.kept(modifier, "padding", horizontal, vertical);
    }

    public static Modifier paddingSymmetric(Object modifier, float horizontal, float vertical) {
        return Modifier.kept(modifier, "padding", horizontal, vertical);
    }

    public static Modifier squareAspect(Object modifier) {
        return Modifier.kept(modifier, "aspectRatio", 1.0F);
    }

    public static void LaunchedEffect(Object block, ComposerInterface composer, Object key) {
        EffectJob.launched(block, composer, key);
    }

    public static Animatable animatableOf(float initial) {
        return AnimatableKt.Animatable(initial, 0.01F);
    }
}
