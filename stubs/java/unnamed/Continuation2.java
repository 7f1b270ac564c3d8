package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state machine
// frame) under a renamed name. Subclasses name the step invokeSuspend, resume or invokeStep; each
// overrides one of them and the others hand on round the ring to it.
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return invokeStep(result);
    }

    public Object invokeStep(Object result) {
        return invokeSuspend(result);
    }
}
