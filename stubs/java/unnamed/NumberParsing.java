package unnamed;

import java.math.BigInteger;
import kotlin.text.StringsKt;

// Stand-in: kotlin.text.StringsKt number parsing under a renamed holder.
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static BigInteger toBigIntegerOrNull(String text) {
        return StringsKt.toBigIntegerOrNull(text);
    }
}
