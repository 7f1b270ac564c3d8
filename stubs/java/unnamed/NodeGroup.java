package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in: Navigation's NavGraph under a renamed name: a destination holding destinations.
public class NodeGroup extends ConfigNode {
    public final List<ConfigNode> children = new ArrayList<>();

    public NodeGroup(Class<?> route, Object content) {
        super(route, content);
    }
}
