package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt number parsing under a renamed holder.
public final class StringParsing {
    private StringParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
