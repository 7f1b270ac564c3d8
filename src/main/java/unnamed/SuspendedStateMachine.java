/*
 * Continuation tied to a MutableStateFlow. On resume it stores the result in input, sets the sign
 * bit of label and calls collect on the flow again, with a null collector and itself as
 * continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendedStateMachine extends Continuation2 {

    public final MutableStateFlow owner;

    public FlowCollector state;

    public FlowCollector flow;

    public Job snapshot;

    public Object input;

    public Object firstArg;

    public Object secondArg;

    public int label;

    public SuspendedStateMachine(MutableStateFlow machine, Continuation continuation) {

        super(continuation);

        this.owner = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.input = result;

        this.label |= Integer.MIN_VALUE;

        this.owner.collect(null, this);

        // Returns the suspended marker whatever collect produced, so the caller treats this
        // resumption as still suspended.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
