package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under another renamed name.
public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
