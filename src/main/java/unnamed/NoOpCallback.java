package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Accepts any value and does nothing with it.
 */
public final class NoOpCallback implements FlowCollector<Object> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Returns at once and never suspends; the value and the continuation are both unused.
        return Unit.INSTANCE;
    }
}
