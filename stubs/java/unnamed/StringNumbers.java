package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt.toLongOrNull under a renamed holder.
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
