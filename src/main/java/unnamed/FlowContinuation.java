/*
 * Continuation that stores the value it is resumed with, sets the sign bit of flags, and re-enters
 * owner.run with itself.
 */
package unnamed;

public final class FlowContinuation extends Continuation2 {

    public int savedIndex;

    public int flags;

    public Object value;

    public final SuspendingSource owner;

    public FlowContinuation(SuspendingSource source, Continuation2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object resume(Object obj) {
        this.value = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        return this.owner.run(this);
    }

}
