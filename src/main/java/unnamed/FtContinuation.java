/*
 * Holds the resumed value and state label for a suspended FlowDelegate.run call, and re-enters run
 * with itself when resumed.
 */
package unnamed;

public final class FtContinuation extends Continuation2 {
    public Object result;
    public int label;

    public final FlowDelegate owner;

    public FtContinuation(FlowDelegate outer, Continuation2 completion) {
        super(completion);
        owner = outer;
    }

    @Override
    public final Object resume(Object param) {
        result = param;
        // Sets the sign bit of label while keeping its lower bits, so the stored state number
        // survives the resume.
        label |= Integer.MIN_VALUE;

        return owner.run(null, this);
    }
}
