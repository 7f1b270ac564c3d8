package unnamed;

// Stand-in: Compose text's code point helpers under a renamed holder.
public final class CodePointUtil {
    public static final int initial = 0;

    private CodePointUtil() {
    }
}
