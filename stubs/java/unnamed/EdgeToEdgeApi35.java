package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

// Stand-in for AndroidX EdgeToEdgeApi35: the system draws edge to edge itself; only the bar icon appearance is set.
public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    public void apply(ColorSetting statusBar, ColorSetting navigationBar, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarContrastEnforced(false);
        // Always enforced here; AndroidX enforces it only for a navigation bar style with
        // automatic night mode.
        window.setNavigationBarContrastEnforced(true);
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int light = (statusBarIsDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    | (navigationBarIsDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            controller.setSystemBarsAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }
}
