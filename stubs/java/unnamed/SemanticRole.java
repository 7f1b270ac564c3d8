package unnamed;

// Stand-in for Compose's semantics Role under another name.
public final class SemanticRole {
    public final int value;

    public SemanticRole(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new SemanticsRole(value).toString();
    }
}
