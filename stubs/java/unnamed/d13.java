package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt (R8 name): v0 trim, j0 removePrefix and t0 takeLast, the last two
// taking their argument before the text.
public final class d13 {
    private d13() {
    }

    public static CharSequence v0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String j0(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String t0(int count, String text) {
        return StringsKt.takeLast(text, count);
    }
}
