package unnamed;

import kotlin.math.MathKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Stand-in: merged library helpers (R8 merged static holder): kotlinx.serialization's nullable and
// kotlin.math's roundToLong; material3's radio button size (dp).
public final class MathUtils {
    public static final float radioButtonSize = 20.0f;

    private MathUtils() {
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    /** graphicsLayer(block) on a modifier (the block is kept, not run). */
    public static ChannelFactory withLayer(ChannelFactory modifier, DispatchFunction block) {
        return modifier;
    }
}
