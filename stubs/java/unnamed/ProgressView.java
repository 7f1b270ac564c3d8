package unnamed;

// Stand-in: Compose's graphics layer scope under a renamed name (the values a layer block sets:
// progress, shape, clip, size; nothing is drawn here).
public class ProgressView {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
    public Shape shape = (size, layoutDirection, density) -> null;
    public boolean clip;
    public long size;
    public Object layoutDirection;
    public Object density;
    public OutlineSupport outline;

    // The layer's shape: its outline for a size (none here, nothing is drawn).
    public interface Shape {
        OutlineSupport createOutline(long size, Object layoutDirection, Object density);
    }
}
