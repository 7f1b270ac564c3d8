package unnamed;

import android.view.Window;
import android.view.WindowManager;

// Stand-in for AndroidX EdgeToEdgeApi28: as the base, with content drawn into short-edge cutouts.
public class EdgeToEdgeApi28 extends EdgeToEdgeImpl {
    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
