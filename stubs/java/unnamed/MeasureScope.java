package unnamed;

import java.util.Map;

// Stand-in for Compose's MeasureScope: density, layout direction and the layout result it makes (nothing is measured here).
public interface MeasureScope extends LayoutScope {
    int roundToPx(float dp);

    LayoutDir getLayoutDirection();

    LayoutResult layout(int width, int height, Map alignmentLines, Object placementBlock);
}
