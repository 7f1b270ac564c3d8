package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's Placeable.PlacementScope: what was placed, with its layer block (kept, not
// run: nothing is drawn). Nothing is laid out, so a dp is taken as one pixel and there is no
// right-to-left mirroring.
public class PlacementScope {
    public final List<Object[]> placed = new ArrayList<>();

    public static void placeWithLayer(PlacementScope scope, Placeable placeable, int x, int y, Object layerBlock, int defaults) {
        scope.placed.add(new Object[]{placeable, x, y, layerBlock});
    }

    public int roundToPx(float dp) {
        return Math.round(dp);
    }

    public void place(Placeable placeable, int x, int y, float zIndex) {
        placed.add(new Object[]{placeable, x, y, null});
    }

    public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0.0f);
    }
}
