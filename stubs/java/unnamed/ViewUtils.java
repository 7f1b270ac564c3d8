package unnamed;

// Stand-in for Compose's requireOwner: a layout node's owner (the view that hosts it).
public final class ViewUtils {
    private static final OwnerView OWNER = new OwnerView();

    /** The view's content-capture preparation (API 30): importantForContentCapture set to auto when unset. */
    public static void prepare(android.view.View view) {
        if (view.getImportantForContentCapture() == 0) {
            view.setImportantForContentCapture(1);
        }
    }

    public static OwnerView requireOwner(NodeParent node) {
        return OWNER;
    }
}
