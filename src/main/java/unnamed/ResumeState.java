/*
 * Frame that, when resumed, stores the result, sets the top bit of suspendState while keeping its
 * other bits, and re-enters SuspendingCall.run with itself.
 */
package unnamed;

/** Continuation state passed to [SuspendingCall.run]. */
public final class ResumeState extends ContinuationFrame {
    public Object result;
    public int suspendState;

    public ResumeState(ContinuationCallback completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return SuspendingCall.run(null, null, this);
    }
}
