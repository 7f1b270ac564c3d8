package unnamed;

import java.util.List;

// Stand-in: Navigation's graph walking under a renamed holder.
public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static List<ConfigNode> children(NodeGroup group) {
        return group.children;
    }
}
