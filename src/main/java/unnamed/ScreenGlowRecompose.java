/*
 * Holds the arguments of one ScreenGlow call so that the restart scope can draw the glow again
 * with the same intensity and modifier.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of the home screen's glow.
 */
public final class ScreenGlowRecompose implements Function2Lambda {
    public final float intensity;
    public final Modifier modifier;
    public final int changed;

    public ScreenGlowRecompose(float intensity, Modifier modifier, int changed) {
        this.intensity = intensity;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The captured flags go on with their lowest bit set.
        VpnScreens.ScreenGlow(intensity, modifier, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
