/*
 * Chooses a scroll feedback helper once at construction: a view-backed ScrollFeedbackApi35 on API
 * level 35 and later, otherwise a TaggedStub that is not given the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelper {
    public final ScrollFeedback helper;

    public ScrollHelper(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.helper = new ScrollFeedbackApi35(nestedScrollView);
        } else {
            this.helper = new TaggedStub((byte) 28);
        }
    }
}
