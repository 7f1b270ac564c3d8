package unnamed;

import android.view.ViewConfiguration;

// Stand-in for Compose's platform locals (a static holder): LocalViewConfiguration from the host view.
public final class CompositionLocals {
    public static final CompositionLocal VIEW_CONFIGURATION = new CompositionLocal(c -> new TouchConfig(
            ViewConfiguration.get(c.host.getContext()).getScaledTouchSlop(), ViewConfiguration.getLongPressTimeout()));
}
