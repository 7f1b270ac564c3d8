package unnamed;

import android.graphics.Paint;

// Stand-in for Compose's asFrameworkPaint.
public final class ConduitIds {
    public static Paint toPaint(PaintHolder paint) {
        return (Paint) paint.paint;
    }
}
