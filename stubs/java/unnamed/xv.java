package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Stand-in: merged kotlin stdlib helpers (R8 name): H is lazy(mode, initializer), X is
// throwIndexOverflow.
public final class xv {
    private xv() {
    }

    public static <T> oe1<T> H(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = LazyKt.lazy(mode, initializer);
        return new oe1<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static void X() {
        CollectionsKt.throwIndexOverflow();
    }
}
