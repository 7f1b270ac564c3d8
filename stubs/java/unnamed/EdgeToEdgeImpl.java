package unnamed;

import android.view.View;
import android.view.Window;

// Stand-in for AndroidX EdgeToEdgeBase (before API 28): draws behind the bars with translucent flags only.
public class EdgeToEdgeImpl implements WindowStyler {
    @Override
    public void apply(ColorSetting statusBar, ColorSetting navigationBar, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        window.setStatusBarColor(statusBar.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBar.scrim(navigationBarIsDark));
    }

    /** Lets content reach into the display cutout, as far as the API level allows. */
    public void configureWindow(Window window) {
    }
}
