package unnamed;

import androidx.compose.animation.core.Animatable;

/**
 * The connect orb's horizontal offset while it shakes (kind 1): the shake's value times the
 * distance, packed as an IntOffset (x in the high 32 bits).
 */
public final class ShakeOffset implements Converter {
    public final Animatable shake;
    public final float distance;
    public final byte kind;

    public ShakeOffset(Animatable shake, float distance, byte kind) {
        this.shake = shake;
        this.distance = distance;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object density) {
        int x = Math.round(((Number) shake.getValue()).floatValue() * distance);
        return (long) x << 32;
    }
}
