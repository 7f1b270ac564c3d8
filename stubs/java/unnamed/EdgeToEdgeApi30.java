package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

// Stand-in for AndroidX EdgeToEdgeApi30: as API 29 through the insets controller, content drawn into every cutout.
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void apply(ColorSetting statusBar, ColorSetting navigationBar, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBar.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBar.scrim(navigationBarIsDark));
        window.setStatusBarContrastEnforced(false);
        // Navigation bar contrast is enforced whatever that bar's style, unlike AndroidX, which
        // turns it on only for an auto-style bar.
        window.setNavigationBarContrastEnforced(true);
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int light = (statusBarIsDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    | (navigationBarIsDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            controller.setSystemBarsAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
