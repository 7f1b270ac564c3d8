package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

// Stand-in: kotlinx.coroutines' CancellableContinuationImpl under a renamed name: resumes its
// delegate once (or hands the value to getResult when that comes first); cancel runs the
// cancellation handler, frees the channel cell it is parked in, and resumes with the cause.
public final class CancellableCont {
    private final Continuation delegate;
    private Function1 handler;
    private CancelCause segment;
    private int index;
    private boolean done;
    private boolean suspended;
    private Object result;

    public CancellableCont(int mode, Continuation delegate) {
        this.delegate = delegate;
    }

    public void initCancellability() {
    }

    public synchronized void invokeOnCancellation(Function1 handler) {
        this.handler = handler;
    }

    // Parked in a channel cell: a cancellation frees that cell.
    public synchronized void visit(CancelCause segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    public void resume(Object value, Object onCancellation) {
        resumeWith(value);
    }

    public void resumeWith(Object value) {
        boolean resumeNow;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
            resumeNow = suspended;
        }
        if (resumeNow) {
            delegate.resumeWith(value);
        }
    }

    public boolean cancel(Throwable cause) {
        Function1 onCancel;
        CancelCause parkedIn;
        synchronized (this) {
            if (done) {
                return false;
            }
            onCancel = handler;
            parkedIn = segment;
        }
        if (onCancel != null) {
            onCancel.invoke(cause);
        }
        if (parkedIn != null) {
            parkedIn.onCancellation(index);
        }
        resumeWith(ResultKt.createFailure(cause));
        return true;
    }

    // Instances are not reused, so there is nothing to release.
    public void releaseClaimed() {
    }

    public synchronized Object getResult() {
        if (done) {
            ResultKt.throwOnFailure(result);
            return result;
        }
        suspended = true;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public void resume(Object value) {
        resumeWith(value);
    }
}
