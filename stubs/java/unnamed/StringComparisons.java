package unnamed;

import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt.equals under a renamed holder.
public final class StringComparisons {
    private StringComparisons() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
