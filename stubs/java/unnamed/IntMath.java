package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in: kotlin.ranges coerceIn under a renamed name (a byte-size formatter of the screens merged in).
public final class IntMath {
    private IntMath() {
    }

    /** A read-only view of the state flow (asStateFlow). */
    public static <T> StateFlow<T> readOnly(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long coerceInLong(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** A byte count as the screen shows it (short form, in the host's locale), merged in from Compose code. */
    public static String formatBytes(long bytes, ComposerInterface composer) {
        return android.text.format.Formatter.formatShortFileSize(composer.host.getContext(), bytes);
    }
}
