package unnamed;

import java.io.Reader;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

// Stand-in: kotlin stdlib helpers (Intrinsics.areEqual, Reader.readText) under a renamed holder.
public final class MiscUtils {
    private MiscUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
