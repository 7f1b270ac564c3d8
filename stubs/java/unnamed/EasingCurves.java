package unnamed;

import androidx.compose.animation.core.EasingKt;

// Stand-in for Compose's easing constants (a static holder).
public final class EasingCurves {
    public static final Easing standard = new Easing(EasingKt.getFastOutSlowInEasing());
    public static final Logger linear = new Logger((byte) 3);
}
