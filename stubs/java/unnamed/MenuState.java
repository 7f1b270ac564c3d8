package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Navigation's NavGraph: destinations and nested graphs under a route, entered at its start destination.
public final class MenuState extends ConfigNode {
    public final List<ConfigNode> nodes = new ArrayList<>();
    public final Class<?> start;

    public MenuState(Class<?> route, Class<?> start, ConfigNode... nodes) {
        super(route, null);
        this.start = start;
        for (ConfigNode node : nodes) {
            node.parent = this;
            this.nodes.add(node);
        }
    }

    /** The destination for a route class in this graph or its nested graphs; a graph resolves to its start destination. */
    public ConfigNode find(Class<?> route) {
        for (ConfigNode node : nodes) {
            if (node.info.route == route) {
                return node instanceof MenuState ? ((MenuState) node).find(((MenuState) node).start) : node;
            }
            if (node instanceof MenuState) {
                ConfigNode found = ((MenuState) node).find(route);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
