package unnamed;

// Stand-in for Navigation's ComposeNavigator.Destination: a destination with composable content.
public final class NodeCollection implements NodeParentRef {
    public final ViewModelRef content;

    public NodeCollection(ViewModelRef content) {
        this.content = content;
    }
}
