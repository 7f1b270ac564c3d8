package unnamed;

// Stand-in: Compose's graphics layer scope under a renamed name (the values a layer block sets;
// nothing is drawn here).
public class ProgressView {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
