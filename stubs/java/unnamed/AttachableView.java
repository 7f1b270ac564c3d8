package unnamed;

import android.content.Context;
import android.view.View;

// Stand-in: a renamed Compose host view that can drop its bindings once attached.
public abstract class AttachableView extends View {
    public AttachableView(Context context) {
        super(context);
    }

    public abstract void unbind();
}
