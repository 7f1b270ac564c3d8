package unnamed;

import kotlin.coroutines.Continuation;

// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under a third renamed name.
public abstract class ContinuationFrame extends Continuation2 {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }
}
