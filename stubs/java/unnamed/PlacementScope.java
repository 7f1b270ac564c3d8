package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's Placeable.PlacementScope: what was placed, with its layer block (kept, not
// run: nothing is drawn).
public class PlacementScope {
    public final List<Object[]> placed = new ArrayList<>();

    public static void placeWithLayer(PlacementScope scope, Placeable placeable, int x, int y, Object layerBlock, int defaults) {
        scope.placed.add(new Object[]{placeable, x, y, layerBlock});
    }
}
