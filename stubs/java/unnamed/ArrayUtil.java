package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.collections.ArraysKt helpers under a renamed holder. encode is joinToString over bytes with (bytes, separator, transform, mask).
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static ArrayList filterNotNull(Object[] items) {
        return (ArrayList) ArraysKt.filterNotNull(items);
    }

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }

    public static String encode(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return Encoders.joinToString(bytes, separator, transform, mask);
    }
}
