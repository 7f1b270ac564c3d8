package unnamed;

// Stand-in for Compose's WrappedComposition: the composition it sets content on, the last content,
// the lifecycle it observes and whether it is disposed.
public final class WrappedContent {
    public Composer composer;
    public Object lastContent;
    public ComponentLifecycle lifecycle;
    public boolean disposed;
}
