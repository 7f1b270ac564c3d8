package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt.toBooleanStrictOrNull under a renamed holder.
public final class TextParsing {
    private TextParsing() {
    }

    public static Boolean toBooleanStrictOrNull(String text) {
        return StringsKt.toBooleanStrictOrNull(text);
    }
}
