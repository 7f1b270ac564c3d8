package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (a compiled suspend lambda) under a
// renamed name. Subclasses write create with its arguments swapped (completion first), under
// the name create or withPayload; the real create hands on to it.
public abstract class SuspendLambda extends SuspendLambdaBridge {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        return withPayload(completion, value);
    }

    public Continuation withPayload(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
