package unnamed;

// Stand-in for Compose's Shape as a clip (kept, not drawn).
public class ClipShape extends Alignment {
    public ClipShape(String name) {
        super(name);
    }
}
