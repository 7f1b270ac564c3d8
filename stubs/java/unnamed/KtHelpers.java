package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;

// Stand-in: kotlin stdlib helpers (isWhitespace, listOf) under a renamed holder.
public final class KtHelpers {
    private KtHelpers() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
