/*
 * Suspension state for TunnelRouter.route. invokeSuspend stores the resumed value, sets the sign
 * bit of label to mark a resumption, and calls route again with this object.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation2 {
    public Iterator iterator;
    public final TunnelRouter owner;
    public Object result;
    public int label;

    public IteratorContinuation(TunnelRouter bizVisibilityFilter, Continuation2 continuation) {
        super(continuation);
        this.owner = bizVisibilityFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.route(this);
    }
}
