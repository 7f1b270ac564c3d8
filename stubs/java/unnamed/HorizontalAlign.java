package unnamed;

// Stand-in for a Compose alignment or arrangement as the screen code types it (kept, not run).
public class HorizontalAlign extends Alignment {
    public HorizontalAlign(String name) {
        super(name);
    }
}
