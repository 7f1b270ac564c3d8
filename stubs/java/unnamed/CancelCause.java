package unnamed;

// Stand-in: kotlinx.coroutines.internal.Segment (a run of channel cells a waiter is parked in)
// under a renamed name.
public abstract class CancelCause {
    public final long id;

    protected CancelCause(long id) {
        this.id = id;
    }

    // A waiter parked in the given cell was cancelled.
    public abstract void onCancellation(int index);
}
