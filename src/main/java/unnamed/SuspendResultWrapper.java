/*
 * Continuation that re-enters owner.execute on resumption, storing the result, setting
 * labelState's top bit and passing itself; a suspension marker is returned as is, and any other
 * outcome is wrapped in a ResultBox.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendResultWrapper extends ContinuationBase {

    public final SuspendOwner owner;

    public int labelState;

    public Object result;

    public SuspendResultWrapper(SuspendOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= 0x80000000;
        Object outcome = owner.execute( null,  0, 0L,  this);
        return (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? outcome : new ResultBox(outcome);
    }
}
