/*
 * Holds the state of a suspended call to CoroutineScopeHolder.await so that it can be resumed
 * later: the resume value and the label are kept here.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class AwaitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CoroutineScopeHolder owner;
    public Job flow;

    public AwaitContinuation(CoroutineScopeHolder coroutineScopeHolder, Resumable completion) {
        super(completion);
        this.owner = coroutineScopeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before await is entered again with this continuation, so
        // await can read result and label back from it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, null, this);
    }
}
