package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt helpers under a renamed holder (repeat takes the count first).
public final class TextUtil {
    private TextUtil() {
    }

    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
