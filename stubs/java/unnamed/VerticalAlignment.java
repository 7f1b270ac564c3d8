package unnamed;

// Stand-in for a Compose alignment or arrangement as the screen code types it (kept, not run).
public class VerticalAlignment extends Alignment {
    public VerticalAlignment(String name) {
        super(name);
    }
}
