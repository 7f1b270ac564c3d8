/*
 * Passes work to DelegatingSink but treats a CancelledError from a child as handled, returning
 * true without cancelling itself; any other cause goes to cancelWithCause, and its result is
 * returned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ExceptionFilterJob extends DelegatingSink {
    public ExceptionFilterJob(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return (th instanceof CancelledError) || cancelWithCause(th);
    }
}
