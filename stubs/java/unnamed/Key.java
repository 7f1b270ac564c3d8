package unnamed;

// Stand-in for Compose's SemanticsPropertyKey: a named semantics property.
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
