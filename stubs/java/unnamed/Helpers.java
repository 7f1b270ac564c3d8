package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose/Navigation helpers (a static holder): materializing a modifier and a destination's hierarchy.
public final class Helpers {
    public static Modifier materializeModifier(ComposerInterface composer, Object modifier) {
        return Modifier.of(modifier);
    }

    /** The destination, then each graph it sits in, out to the root graph. */
    public static List<ConfigNode> hierarchy(ConfigNode destination) {
        List<ConfigNode> out = new ArrayList<>();
        for (ConfigNode node = destination; node != null; node = node.parent) {
            out.add(node);
        }
        return out;
    }
}
