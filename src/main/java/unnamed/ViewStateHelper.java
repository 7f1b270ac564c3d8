/*
 * Static pass-throughs to View: dispatching window insets and reading the state description. The
 * latter needs Android API 30 or above.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateHelper {
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        WindowInsets inset = view.dispatchApplyWindowInsets(windowInsets);
        return inset;
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
