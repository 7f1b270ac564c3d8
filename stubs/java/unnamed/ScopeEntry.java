package unnamed;

// Stand-in: one keyed scope of a Compose node (renamed): its owner and whether it is stale.
public final class ScopeEntry {
    public final ScopeOwner owner;
    public boolean stale = true;

    public ScopeEntry(ScopeOwner owner) {
        this.owner = owner;
    }
}
