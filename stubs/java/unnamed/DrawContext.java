package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's DrawScope: keeps the draw operations a block asks for (nothing is rasterised).
public class DrawContext {
    public final float density;
    public final List<String> operations = new ArrayList<>();
    /** The canvas size, packed as Compose packs a Size (width's float bits high, height's low). */
    public long size;

    public DrawContext(float density) {
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public static void drawLine(DrawContext scope, long color, long start, long end, float strokeWidth, int cap, int blendMode,
            int defaults) {
        scope.operations.add("line " + ColorValue.argb(color) + " " + start + "->" + end + " w" + strokeWidth);
    }

    public static void drawShape(DrawContext scope, long color, float alpha, long size, Object style, int defaults) {
        scope.operations.add("shape " + ColorValue.argb(color) + " size " + size);
    }

    public static void drawRect(DrawContext scope, long color, long topLeft, Object size, float alpha, int blendMode, int defaults) {
        scope.operations.add("rect " + ColorValue.argb(color) + " at " + topLeft);
    }

    public static void drawCircle(DrawContext scope, Object brush, float radius, long center, Object style, int defaults) {
        scope.operations.add("circle r" + radius + " at " + center);
    }
}
