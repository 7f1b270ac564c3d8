package unnamed;

import kotlin.ranges.RangesKt;

// Stand-in: kotlin.ranges coerceIn under a renamed name (a byte-size formatter of the screens merged in).
public final class IntMath {
    private IntMath() {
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
