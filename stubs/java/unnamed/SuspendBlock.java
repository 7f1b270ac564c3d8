package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under another renamed name.
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
