package unnamed;

import android.view.View;

// Stand-in: a Compose view's attach-state listener under a renamed name.
public interface DetachListener extends View.OnAttachStateChangeListener {
}
