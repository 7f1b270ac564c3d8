package unnamed;

import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextInputService;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Stand-in: merged kotlin stdlib helpers (R8 name): H is lazy(mode, initializer), X is
// throwIndexOverflow; W and x start and end a legacy text field's input session.
public final class xv {
    private xv() {
    }

    public static <T> kotlin.Lazy<T> H(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = LazyKt.lazy(mode, initializer);
        return new kotlin.Lazy<T>() {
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

    /** startInputSession (legacy text field): the field's session begins with its value. */
    public static void W(TextInputService service, LegacyTextFieldState state, Object value, ImeOptions imeOptions, Object offsetMapping) {
        state.inputSession = value;
    }

    /** endInputSession (legacy text field). */
    public static void x(LegacyTextFieldState state) {
        state.inputSession = null;
    }
}
