package unnamed;

import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextInputService;

// Stand-in: a legacy text field's input session start and end (Compose foundation's
// startInputSession and endInputSession, private to its CoreTextField; the field's state is a
// stand-in here).
public final class TextFieldInputSession {
    private TextFieldInputSession() {
    }

    /** startInputSession (legacy text field): the field's session begins with its value. */
    public static void startInputSession(TextInputService service, LegacyTextFieldState state, Object value, ImeOptions imeOptions, Object offsetMapping) {
        state.inputSession = value;
    }

    /** endInputSession (legacy text field). */
    public static void endInputSession(LegacyTextFieldState state) {
        state.inputSession = null;
    }
}
