package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.collections.ArraysKt helpers under a renamed holder. A trailing mask marks defaults: joinToString (1 separator, 32 transform), copyInto (2 destinationOffset, 4 startIndex).
public final class Encoders {
    private Encoders() {
    }

    /**
     * Prefix, postfix, limit and truncation are fixed at Kotlin's defaults; other mask bits are
     * ignored.
     */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, (mask & 1) != 0 ? ", " : separator, "", "", -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int mask) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, (mask & 4) != 0 ? 0 : startIndex, source.length);
    }

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }
}
