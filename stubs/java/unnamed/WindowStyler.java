package unnamed;

import android.view.View;
import android.view.Window;

// Stand-in for AndroidX EdgeToEdgeImpl's set-up step as the edge-to-edge runnable calls it.
public interface WindowStyler {
    void apply(ColorSetting statusBar, ColorSetting navigationBar, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark);
}
