package unnamed;

// Stand-in for Compose's Invalidation: a scope to recompose at a slot table location.
public final class PendingInvalidation {
    public final Object scope;
    public final int location;

    public PendingInvalidation(Object scope, int location) {
        this.scope = scope;
        this.location = location;
    }
}
