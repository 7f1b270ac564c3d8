/*
 * Suspension state for FlowTransformer.collectWith. invokeSuspend saves the resumed value, sets
 * the sign bit of label to flag a resumption, and re-enters collectWith with a null first argument
 * and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends Continuation2 {
    public final FlowTransformer owner;
    public Object result;
    public int label;

    public OwnerContinuation(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this.owner = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectWith(null, this);
    }
}
