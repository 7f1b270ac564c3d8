package unnamed;

// Stand-in for Compose's popup alignment relative to its anchor (kept, not laid out).
public class PopupAlignment extends Alignment {
    public PopupAlignment(String name) {
        super(name);
    }
}
