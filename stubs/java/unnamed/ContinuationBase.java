package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under a second renamed name.
public abstract class ContinuationBase extends Continuation2 {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
