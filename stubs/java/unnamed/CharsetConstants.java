package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in: kotlin.text.Charsets.UTF_8 under a renamed holder.
public final class CharsetConstants {
    private CharsetConstants() {
    }

    public static final Charset TEXT_CHARSET = StandardCharsets.UTF_8;
}
