package unnamed;

// Stand-in for Compose's Alignment.Horizontal as some screen code types it (kept, not run).
public class HorizontalAlignment extends Alignment {
    public HorizontalAlignment(String name) {
        super(name);
    }
}
