package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt.toIntOrNull under a renamed holder.
public final class Numbers {
    private Numbers() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
