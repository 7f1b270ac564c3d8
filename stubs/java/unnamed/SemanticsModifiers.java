package unnamed;

// Stand-in for Compose's semantics modifier and properties: the block runs on the node, setting what a user (or a screen reader) gets.
public final class SemanticsModifiers {
    public static Modifier semantics(Object modifier, boolean mergeDescendants, Object block) {
        return Modifier.use(modifier, node -> UiNode.call(block, node));
    }

    public static void contentDescription(Object receiver, String description) {
        ((UiNode) receiver).description = description;
    }

    public static void heading(Object receiver) {
        ((UiNode) receiver).heading = true;
    }

    /** liveRegion = Polite: a screen reader announces changes of the node. */
    public static void liveRegion(Object receiver) {
        ((UiNode) receiver).role = "LiveRegion";
    }

    public static void role(Object receiver, String role) {
        ((UiNode) receiver).role = role;
    }
}
