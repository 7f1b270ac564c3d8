package unnamed;

// Stand-in for Compose's ComposeUiNode.Companion (the inline layouts read it before creating a node).
public final class NodeCompanion {
    public static final NodeCompanion INSTANCE = new NodeCompanion();
}
