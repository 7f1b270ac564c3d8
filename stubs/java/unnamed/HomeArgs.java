package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stand-in for Material 3's SnackbarHostState: the message now shown (a snackbar host composes it as text).
public final class HomeArgs {
    public final MutableValue current = new MutableValue(null);

    /** showSnackbar: shows the message in place of the one shown before, for a short snackbar's 4 seconds. */
    public static void b(HomeArgs state, String message) {
        state.current.setValue(message);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (state.current.getValue() == message) {
                state.current.setValue(null);
            }
        }, 4000L);
    }

    /** SnackbarHost: the current message, while there is one. */
    public static void SnackbarHost(HomeArgs state, ComposerInterface composer) {
        Object message = state.current.getValue();
        if (message != null) {
            TextRenderer.emit((String) message, null, composer).role = "Snackbar";
        }
    }
}
