package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in: kotlin.text.Charsets (R8 name): a is UTF_8.
public final class rx {
    private rx() {
    }

    public static final Charset a = StandardCharsets.UTF_8;
}
