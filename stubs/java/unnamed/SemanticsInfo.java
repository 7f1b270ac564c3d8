package unnamed;

// Stand-in for a semantics node's unmerged configuration holder.
public final class SemanticsInfo {
    public final SemanticsProps config = new SemanticsProps();
}
