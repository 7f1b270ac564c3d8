package unnamed;

// Stand-in: Compose's slot reader as a change list applies it (renamed): its position, moving
// forward to an anchor.
public final class OpExecutionContext {
    public int position;

    public void advance(int amount) {
        position += amount;
    }

    public int positionOf(Anchor anchor) {
        return anchor.location;
    }

    /** Entries still awaiting an outcome, by sequence number. */
    public final java.util.Map<Integer, Object> pending = new java.util.HashMap<>();
}
