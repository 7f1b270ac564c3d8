/*
 * Continuation for CoroutineScopeHolder.dispatch. On resume it saves the result, sets label's sign
 * bit and calls dispatch(0L, null, this) again, returning its result.
 */
package unnamed;

public final class SuspendedOffsetCall extends Continuation2 {

    public final CoroutineScopeHolder owner;

    public Object result;

    public int label;

    public SuspendedOffsetCall(CoroutineScopeHolder input, Continuation2 continuation) {
        super(continuation);
        this.owner = input;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.label |= Integer.MIN_VALUE;

        return this.owner.dispatch(0L, null, this);
    }
}
