/*
 * The connect orb's draw callback. On each frame it reads the current animated values and the icon
 * colour, then sizes the orb from the canvas. It draws the rays first, then the rim circle over
 * them, and only while connecting a small dot on the rim. It keeps no state between calls; all
 * motion comes from the values it holds.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;

/**
 * The connect orb's draw block: its rays (as many as the theme allows, turning and lit while
 * connected), its rim, and while connecting a marker running round the rim; all in the icon colour.
 */
public final class OrbDrawer implements Converter {
    public final int rayCount;
    public final boolean connecting;
    public final Animatable pulse;
    public final StateFlow lit;
    public final TransitionValue breath;
    public final TransitionValue rays;
    public final TransitionValue lap;
    public final StateFlow rim;
    public final StateFlow iconColor;

    public OrbDrawer(int rayCount, boolean connecting, Animatable pulse, StateFlow lit, TransitionValue breath,
            TransitionValue rays, TransitionValue lap, StateFlow rim, StateFlow iconColor) {
        this.rayCount = rayCount;
        this.connecting = connecting;
        this.pulse = pulse;
        this.lit = lit;
        this.breath = breath;
        this.rays = rays;
        this.lap = lap;
        this.rim = rim;
        this.iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawContext scope = (DrawContext) receiver;
        // size packs two floats: the width in the high 32 bits and the height in the low 32.
        // center packs half of each the same way.
        float width = Float.intBitsToFloat((int) (scope.size >> 32));
        float height = Float.intBitsToFloat((int) (scope.size & 0xffffffffL));
        long center = (long) Float.floatToRawIntBits(width / 2.0F) << 32 | Float.floatToRawIntBits(height / 2.0F) & 0xffffffffL;
        // The orb breathes by 4% and takes the pulse's scale.
        float scale = ((Number) pulse.getValue()).floatValue() * (0.96F + 0.04F * ((Number) breath.getValue()).floatValue());
        // For a 260 by 300 canvas, 260 / 2 / 1.3 / 2.2 gives about 45.5 px. At pulse 1 and breath
        // 0 the scale is 0.96, giving a radius of about 43.6.
        float radius = Math.min(width, height) / 2.0F / 1.3F / 2.2F * scale;
        long color = ((ColorValue) iconColor.getValue()).value;
        float litValue = ((Number) lit.getValue()).floatValue();
        // rays is a fraction of a turn, so 0.25 adds 90 degrees to every ray.
        float turn = ((Number) rays.getValue()).floatValue() * 360.0F;
        // The double bound keeps a rayCount larger than PARTICLES from indexing past the list.
        // Each ray's strength is litValue scaled from 40% at phase 0 up to 100% at phase 1.
        for (int i = 0; i < rayCount && i < VpnScreens.PARTICLES.size(); i++) {
            Particle particle = (Particle) VpnScreens.PARTICLES.get(i);
            VpnScreens.DrawRays(scope, center, radius, VpnScreens.BASE_ANGLE + particle.angle + turn, particle.length,
                    litValue * (0.4F + 0.6F * particle.phase), color, 3);
        }
        // rim supplies the alpha applied to the icon colour for the outline circle.
        DrawContext.drawCircle(scope, new ColorValue(ColorValue.withAlpha(((Number) rim.getValue()).floatValue(), color)),
                radius, center, null, 0);
        if (connecting) {
            // lap is a fraction of one lap. At 0.25 the angle is π/2, which puts the marker
            // straight below the centre, because y grows downward on the canvas.
            double angle = 2.0 * Math.PI * ((Number) lap.getValue()).floatValue();
            float x = width / 2.0F + (float) Math.cos(angle) * radius;
            float y = height / 2.0F + (float) Math.sin(angle) * radius;
            // The marker radius goes through toPx, so it follows the screen density rather than
            // staying 3 raw pixels.
            DrawContext.drawCircle(scope, new ColorValue(color), scope.toPx(3.0F),
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, null, 0);
        }
        return Unit.INSTANCE;
    }
}
