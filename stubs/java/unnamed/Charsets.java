package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in: kotlin.text.Charsets under a renamed holder; DEFAULT is the UTF-8 that kotlin.io defaults to.
public final class Charsets {
    private Charsets() {
    }

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = UTF_8;
}
