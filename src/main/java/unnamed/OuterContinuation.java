/*
 * Continuation frame that records the latest result and resumes through its owning Animator.
 */
package unnamed;

public final class OuterContinuation extends Continuation2 {
    public int state;
    public Object outerResult;
    public Object lastResult;
    public final Animator owner;

    public OuterContinuation(Animator abstractBaseActivationStrategy, Continuation2 continuation) {
        super(continuation);
        this.owner = abstractBaseActivationStrategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the sign bit of state, keeping its lower bits, before resume runs.
        this.state = Integer.MIN_VALUE | state;
        Object objCallResume = owner.resume(this);
        return objCallResume;
    }
}
