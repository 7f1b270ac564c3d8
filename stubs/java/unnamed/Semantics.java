package unnamed;

// Stand-in for Compose's semantics modifier under another name.
public final class Semantics {
    /** The semantics modifier's id source (SemanticsModifierKt's lastIdentifier). */
    public static final java.util.concurrent.atomic.AtomicInteger ID_COUNTER = new java.util.concurrent.atomic.AtomicInteger(0);

    public static Modifier semantics(Object modifier, boolean mergeDescendants, Object block) {
        return SemanticsModifiers.semantics(modifier, mergeDescendants, block);
    }
}
