package unnamed;

import android.view.ViewGroup;

// Stand-in for AndroidX ComponentActivity.setContent's default layout params.
public final class LayoutDefaults {
    public static final ViewGroup.LayoutParams defaultParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
