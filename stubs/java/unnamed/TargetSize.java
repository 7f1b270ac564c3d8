package unnamed;

// Stand-in: an image loader's target size (Coil's Size) under a renamed name.
public final class TargetSize {
    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
