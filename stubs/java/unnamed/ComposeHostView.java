package unnamed;

import android.content.Context;
import android.view.View;

// Stand-in: Compose's AbstractComposeView under a renamed name (a plain view here).
public class ComposeHostView extends View {
    public ComposeHostView(Context context) {
        super(context);
    }
}
