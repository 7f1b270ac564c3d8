package unnamed;

// Stand-in for Compose's ComposableLambda under its own name (the screen code's Listener2).
public final class ComposableLambda extends Listener2 {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
