/*
 * When run, reads the activity's window and resolves two settings against the view's resources
 * into booleans, then passes the settings, window, view and both booleans to the styler.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.belnenex.vpn.MainActivity;

public final class WindowInsetsApplier implements Runnable {
    public final WindowStyler callback;
    public final ColorSetting darkSetting;
    public final ColorSetting lightSetting;
    public final MainActivity activity;
    public final View view;

    public WindowInsetsApplier(WindowStyler callback, ColorSetting darkSetting, 
                               ColorSetting lightSetting, MainActivity activity, View view) {
        this.callback = callback;
        this.darkSetting = darkSetting;
        this.lightSetting = lightSetting;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        Window window = activity.getWindow();
        
        Resources res = view.getResources();
        // convert must yield a Boolean; any other result fails the cast, and a null result throws
        // on unboxing.
        boolean isDark = ((Boolean)darkSetting.converter.convert(res)).booleanValue();
        
        Resources res2 = view.getResources();
        boolean lightMode = ((Boolean)lightSetting.converter.convert(res2)).booleanValue();
        
        // The dark flag precedes the light flag, matching the order of the two settings.
        callback.apply(darkSetting, lightSetting, window, view, isDark, lightMode);
    }
}
