package unnamed;

// Stand-in for Compose's snapshot mutation policies (structuralEqualityPolicy and the like), R8 named alike.
public final class PolicyKind {
    public static final PolicyKind structural = new PolicyKind("StructuralEqualityPolicy");
    public final String name;

    public PolicyKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
