package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under another renamed name.
public abstract class LayoutContext extends SuspendLambda {
    public LayoutContext(int arity, Continuation completion) {
        super(arity, completion);
    }
}
