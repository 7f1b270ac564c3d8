package unnamed;

// Stand-in for Compose's SemanticsActions page keys.
public final class SemanticsActions {
    public static final Key PAGE_UP = new Key("PageUp");
    public static final Key PAGE_DOWN = new Key("PageDown");
    public static final Key PAGE_LEFT = new Key("PageLeft");
    public static final Key PAGE_RIGHT = new Key("PageRight");
}
