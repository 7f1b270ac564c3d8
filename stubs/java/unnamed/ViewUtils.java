package unnamed;

// Stand-in for Compose's requireOwner: a layout node's owner (the view that hosts it).
public final class ViewUtils {
    private static final OwnerView OWNER = new OwnerView();

    public static OwnerView requireOwner(NodeParent node) {
        return OWNER;
    }
}
