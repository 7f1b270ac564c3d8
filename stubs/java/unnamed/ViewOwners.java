package unnamed;

import android.view.View;

// Stand-in for Compose's AndroidComposeView.ViewTreeOwners: the view and the lifecycle owner it is attached under.
public final class ViewOwners {
    public View view;
    public LifecycleHost lifecycleHost;

    public LifecycleHost getLifecycleHost() {
        return lifecycleHost;
    }
}
