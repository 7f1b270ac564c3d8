package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

// Stand-in for Compose's derivedStateOf: a value computed from snapshot state, on the real derived state.
public final class ValueProviders {
    public static ValueProvider of(Object calculation) {
        State<Object> derived = SnapshotStateKt.derivedStateOf(() -> UiNode.call(calculation));
        return new ValueProvider() {
            @Override
            public Object getValue() {
                return derived.getValue();
            }
        };
    }
}
