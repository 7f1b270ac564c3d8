/*
 * Stores the outcome and state label of a suspended PollDelegate.poll call. Resuming sets the
 * label's sign bit and re-enters poll with 0L and itself.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {
    public final PollDelegate owner;

    public int label;
    public Object result;

    public ResumableContinuation(PollDelegate outer, Continuation2 completion) {
        super(completion);
        owner = outer;
    }

    @Override
    public final Object resume(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;

        return owner.poll(0L, this);
    }
}
