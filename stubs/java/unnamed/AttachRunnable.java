package unnamed;

// Stand-in for a merged Compose runnable (kind 6): a wrapped composition starts observing the
// lifecycle, posted to the view's thread.
public final class AttachRunnable implements Runnable {
    public final WrappedContent content;
    public final ComponentLifecycle lifecycle;
    public final byte kind;

    public AttachRunnable(WrappedContent content, ComponentLifecycle lifecycle, byte kind) {
        this.content = content;
        this.lifecycle = lifecycle;
        this.kind = kind;
    }

    @Override
    public void run() {
        content.lifecycle = lifecycle;
        lifecycle.addListener(content);
    }
}
