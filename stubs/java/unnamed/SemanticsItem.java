package unnamed;

// Stand-in for Compose's SemanticsNode as the accessibility code reads it.
public final class SemanticsItem {
    public final SemanticsInfo info = new SemanticsInfo();
}
