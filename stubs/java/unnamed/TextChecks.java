package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt helpers under a renamed holder.
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
