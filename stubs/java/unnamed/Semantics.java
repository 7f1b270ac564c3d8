package unnamed;

// Stand-in for Compose's semantics modifier under another name.
public final class Semantics {
    public static Modifier semantics(Object modifier, boolean mergeDescendants, Object block) {
        return SemanticsModifiers.semantics(modifier, mergeDescendants, block);
    }
}
