/*
 * Keeps a shared AtomicBoolean in step with whether the window's IME insets can currently be
 * controlled.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsControllerListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    public InsetsControllerListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        AtomicBoolean atomicBoolean = this.imeControllable;
        // i is a bit mask of insets types; the flag is true exactly when the IME bit is among
        // them.
        atomicBoolean.set((i & WindowInsets.Type.ime()) != 0);
    }
}
