package unnamed;

import android.graphics.Canvas;

// Stand-in for Compose's empty placeholder canvas.
public final class CanvasDefaults {
    public static final Canvas EMPTY_CANVAS = new Canvas();
    public static final Canvas emptyCanvas = EMPTY_CANVAS;
}
