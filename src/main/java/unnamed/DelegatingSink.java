/*
 * Forwards values to a wrapped Continuation, reports itself as delegating, and exposes the
 * delegate as its parent when the delegate is itself a Parent.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public class DelegatingSink extends BaseSink implements Parent {
    public final Continuation delegate;

    public DelegatingSink(Continuation delegate, CoroutineContext context) {
        super(context, true);
        this.delegate = delegate;
    }

    @Override
    public final boolean isDelegating() {
        return true;
    }

    @Override
    public final Parent getParent() {
        if (delegate instanceof Parent) {
            return (Parent) delegate;
        }
        return null;
    }

    public void reset() {
    }

    @Override
    public void deliver(Object value) {
        // deliver resumes the delegate through InterceptionUtils.intercepted, whereas send resumes
        // it directly with resumeWith. Both unwrap the value first.
        ResumeHelper.resume(InterceptionUtils.intercepted(delegate), Channels.unwrap(value));
    }

    @Override
    public void send(Object value) {
        Object unwrapped = Channels.unwrap(value);
        delegate.resumeWith(unwrapped);
    }
}
