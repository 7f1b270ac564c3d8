package unnamed;

import kotlin.jvm.functions.Function3;

// Stand-in: kotlin.jvm.functions.Function3 under a renamed name. Implementors override invoke or
// apply; each hands on to the other.
public interface TriFunction extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third) {
        return apply(first, second, third);
    }

    default Object apply(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
