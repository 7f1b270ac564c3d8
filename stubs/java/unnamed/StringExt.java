package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt helpers under a renamed holder (removePrefix takes the prefix first).
public final class StringExt {
    private StringExt() {
    }

    public static String removePrefix(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static Boolean toBooleanOrNull(String text) {
        return StringsKt.toBooleanStrictOrNull(text);
    }
}
