package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.jvm.functions.Function1 under a renamed name. Its implementors and callers name
// the call four ways (invoke, apply, convert, dispatch); each implementor overrides one of them
// and the others hand on round the ring to it.
public interface DispatchFunction extends Function1<Object, Object> {
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return dispatch(value);
    }

    default Object dispatch(Object value) {
        return invoke(value);
    }
}
