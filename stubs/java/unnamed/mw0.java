package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in: kotlin.jvm.functions.Function2 (R8 name): f is invoke.
public interface mw0 extends Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
