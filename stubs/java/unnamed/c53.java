package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (R8 name): o is create with its
// arguments swapped (completion first), q is invokeSuspend.
public abstract class c53 extends SuspendLambdaBridge {
    public c53(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation o(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    public abstract Object q(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return o(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return q(result);
    }
}
