/*
 * Resumes the suspending SuspendStream.read: it stores the result, sets the sign bit of label and
 * calls read(0, this) again, so read can continue from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public final SuspendStream owner;
    public int label;

    public SuspendContinuation(SuspendStream stream, Continuation continuation) {
        super(continuation);
        this.owner = stream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(0, this);
    }
}
