package unnamed;

// Stand-in for Compose's semantics keys under another holder name.
public final class SemanticsKeys {
    public static final Key DEFAULT_KEY = new Key("ContentDescription");
    public static final Key TEXT = new Key("Text");
}
