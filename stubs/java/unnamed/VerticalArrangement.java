package unnamed;

// Stand-in for Compose's Arrangement.Vertical: the gap between children and where they would go (kept, not laid out).
public class VerticalArrangement extends Alignment {
    public final float gap;

    public VerticalArrangement(String name, float gap) {
        super(name);
        this.gap = gap;
    }

    public float spacing() {
        return gap;
    }

    /** Places sizes one after another from the top, gap apart. */
    public void arrange(int totalSize, Object density, int[] sizes, int[] outPositions) {
        int position = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = position;
            position += sizes[i] + Math.round(gap);
        }
    }
}
