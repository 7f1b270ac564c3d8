/*
 * Collects a wrapped SuspendTransform, choosing between direct collection, a superclass path and
 * an undispatched context switch depending on capacity and on how the flow's context differs from
 * the caller's. Every path returns COROUTINE_SUSPENDED unchanged and otherwise Unit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow operator that collects a delegate. Without a requested buffer it
 * collects the delegate directly, or through an undispatched context change,
 * instead of going through a channel.
 */
public abstract class DelegatingCollector extends BufferedFlow {
    public final SuspendTransform delegate;

    public DelegatingCollector(SuspendTransform delegate, CoroutineContext context, int capacity, OverflowPolicy policy) {
        super(context, capacity, policy);
        this.delegate = delegate;
    }

    @Override
    public final Object collectTo(ChannelScope collector, Continuation continuation) {
        // Wrapping the channel scope in a ChannelCollector makes the delegate's emissions go into
        // the channel.
        Object result = collectDelegate(new ChannelCollector(collector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int i = this.capacity;
        Unit unit = Unit.INSTANCE;
        // Any capacity other than -3 takes the superclass path unchanged.
        if (i != -3) {
            Object result = super.collect(collector, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return unit;
        }
        CoroutineContext callerContext = continuation.getContext();
        Boolean initial = Boolean.FALSE;
        ContextFoldBlock combiner = new ContextFoldBlock((byte) 9);
        CoroutineContext ctx = this.context;
        // The result of folding the flow context with the combiner chooses between merging with
        // foldCopies and a plain plus onto the caller context.
        CoroutineContext newContext = (Boolean) ctx.fold(combiner, initial) ? CoroutineUtils2.foldCopies(callerContext, ctx, false) : callerContext.plus(ctx);
        // When merging adds nothing, the delegate runs directly in the caller's coroutine with no
        // context change at all.
        if (CoroutineScopeExtensions.areEqual(newContext, callerContext)) {
            Object result = collectDelegate(collector, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return unit;
        }
        ContextKeys key = ContextKeys.INTERCEPTOR;
        // A different interceptor under ContextKeys.INTERCEPTOR means the flow must run elsewhere,
        // so it goes through the superclass path.
        if (!CoroutineScopeExtensions.areEqual(newContext.get(key), callerContext.get(key))) {
            Object result = super.collect(collector, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return unit;
        }
        CoroutineContext currentContext = continuation.getContext();
        // Same interceptor but other elements differ: the collector is wrapped so emissions are
        // delivered back in the caller's context, unless it is already a ChannelCollector or
        // NoOpCallback.
        FlowCollector wrapped = collector instanceof ChannelCollector || collector instanceof NoOpCallback ? collector : new ContextSwitchingCollector(collector, currentContext);
        CollectorBlock action = new CollectorBlock(this, null, (byte) 12);
        Object result = AbstractSource.withContextUndispatched(newContext, wrapped, ZeroFactory.threadContextElements(newContext), action, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return unit;
        }
        return result;
    }

    public Object collectDelegate(FlowCollector collector, Continuation continuation) {
        Object result = delegate.collect(collector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return delegate + " -> " + super.toString();
    }
}
