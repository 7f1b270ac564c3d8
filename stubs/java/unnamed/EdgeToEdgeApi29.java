package unnamed;

import android.view.View;
import android.view.Window;

// Stand-in for AndroidX EdgeToEdgeApi29: content behind transparent bars, bar icons light or dark to match, contrast enforced on the navigation bar only.
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    public void apply(ColorSetting statusBar, ColorSetting navigationBar, Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(statusBar.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBar.scrim(navigationBarIsDark));
        window.setStatusBarContrastEnforced(false);
        // Always true in this stub, unlike AndroidX, which enforces navigation bar contrast only
        // when that bar's style is auto.
        window.setNavigationBarContrastEnforced(true);
        int flags = view.getSystemUiVisibility();
        flags = statusBarIsDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        flags = navigationBarIsDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(flags);
    }
}
