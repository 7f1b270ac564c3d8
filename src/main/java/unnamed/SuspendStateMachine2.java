/*
 * Continuation for the suspending FlingSession.flingStep. Its fields store the step's locals
 * between suspensions. On resume it saves the result, sets the sign bit of label, and calls
 * flingStep again with null arguments so that it continues from the saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends Continuation2 {
    public Object result;
    public StepState state;
    public int label;
    public FlingSession owner;
    public FloatHolder firstCallback;
    public ValueHolder secondCallback;
    public FloatHolder thirdCallback;

    public SuspendStateMachine2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlingSession.flingStep(null, null, null, null, null, 0L, this);
    }
}
