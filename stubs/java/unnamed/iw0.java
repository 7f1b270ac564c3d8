package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.jvm.functions.Function1 (R8 name): h is invoke.
public interface iw0 extends Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
