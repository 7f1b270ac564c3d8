package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.collections.ArraysKt.joinToString over bytes under a renamed holder.
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return Encoders.joinToString(bytes, separator, transform, mask);
    }
}
