package unnamed;

import kotlin.reflect.KClass;

// Stand-in: kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a renamed holder.
public final class Reflection {
    private Reflection() {
    }

    public static KClass kotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass classOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    /** derivedStateOf(block): a state of the block's value, read again as what it reads changes. */
    public static ValueProvider derived(Object block) {
        androidx.compose.runtime.State<Object> state = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(() -> UiNode.call(block));
        return new ValueProvider() {
            @Override
            public Object getValue() {
                return state.getValue();
            }
        };
    }
}
