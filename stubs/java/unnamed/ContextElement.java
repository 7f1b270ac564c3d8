package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Stand-in: kotlin.coroutines.CoroutineContext.Element under a renamed name. Implementors write
// get and minusKey over the renamed key and fold as accept; the real members hand on to them.
public interface ContextElement extends CoroutineContext.Element {
    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    Object accept(Function2<Object, Object, Object> operation, Object initial);

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof ContextKey ? (E) get((ContextKey) key) : null;
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof ContextKey ? minusKey((ContextKey) key) : this;
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Function2<Object, Object, Object> step = (accumulated, element) -> ((Function2) operation).invoke(accumulated, element);
        return (R) accept(step, initial);
    }
}
