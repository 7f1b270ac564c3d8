package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in: kotlin.text.Charsets.UTF_8 under a renamed holder.
public final class TextCharsets {
    private TextCharsets() {
    }

    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset charset = UTF_8;
}
