package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt.isBlank under a renamed holder.
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
