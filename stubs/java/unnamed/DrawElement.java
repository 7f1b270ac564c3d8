package unnamed;

// Stand-in for Compose's drawBehind modifier element: the draw block is kept, not run.
public final class DrawElement extends Modifier.Kept {
    public DrawElement(Object onDraw) {
        super("drawBehind", onDraw);
    }
}
