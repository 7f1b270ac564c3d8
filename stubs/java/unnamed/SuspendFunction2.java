package unnamed;

import kotlin.jvm.functions.Function2;

// Stand-in: kotlin.jvm.functions.Function2 (a suspend lambda's invoke) under a renamed name.
// Implementors override invoke or perform; each hands on to the other.
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        return perform(first, second);
    }

    default Object perform(Object first, Object second) {
        return invoke(first, second);
    }
}
