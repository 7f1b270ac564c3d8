/*
 * Captures a channel factory, a start and end time, a clock and a listener, and passes them to
 * Pipeline.render whenever it is invoked as a two-argument function. The first argument must be a
 * ComposerState. The second is only cast to Integer, so a non-Integer value throws
 * ClassCastException and null throws NullPointerException before any rendering. The flags given to
 * render come from NodesExtensions.adjustFlags, not from the second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeInvoker implements Function2<Object, Object, Object> {
    public final ChannelFactory context;
    public final Clock2 clock;
    public final long startTime;
    public final long endTime;
    public final Listener2 listener;

    public ExchangeInvoker(
            ChannelFactory context,
            long startTime,
            long endTime,
            Clock2 clock,
            Listener2 listener,
            int flags) {
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
        this.clock = clock;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerState state = (ComposerState) composer;
        ((Integer) changed).getClass();
        int flagVal = NodesExtensions.adjustFlags(196609);
        Pipeline.render(context, startTime, endTime, clock, listener, state, flagVal);
        return Unit.INSTANCE;
    }

}
