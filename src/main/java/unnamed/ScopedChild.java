/*
 * Read-only child snapshot that reports reads to its observer and keeps its parent counting active
 * children. The constructor increments the parent's nested count and dispose decrements it once.
 * Snapshots nested from a child attach to the same parent, with the new observer merged with this
 * one.
 */
package unnamed;

/**
 * Read-only child of a parent {@link StateSnapshot}; the parent is notified when the child is
 * created and when it is disposed.
 */
public final class ScopedChild extends StateSnapshot {

    public final DispatchFunction scope;
    public final StateSnapshot parent;

    public ScopedChild(long registryMark, ServiceHandle name, DispatchFunction scope, StateSnapshot parent) {
        super(registryMark, name);
        this.scope = scope;
        this.parent = parent;
        parent.nestedActivated();
    }

    @Override
    public final void dispose() {
        StateSnapshot parent = this.parent;
        // The disposed flag turns repeated dispose calls into no-ops, so the parent's count drops
        // only once.
        if (!disposed) {
            // Pinning is closed here only when this child's id differs from the parent's.
            if (id != parent.getId()) {
                closeAndReleasePinning();
            }
            parent.nestedDeactivated();
            disposed = true;
            synchronized (SnapshotRegistry.lock) {
                releasePinnedLocked();
            }
            return;
        }
    }

    @Override
    public final DispatchFunction getReadObserver() { return scope; }

    @Override
    public final boolean isReadOnly() { return true; }

    @Override
    public final StateSnapshot takeNestedSnapshot(DispatchFunction claiming) {
        return new ScopedChild(id, invalid, SnapshotRegistry.mergeObservers(claiming, scope, true), parent);
    }
}
