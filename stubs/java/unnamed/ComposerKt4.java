package unnamed;

// Stand-in for a Compose alignment or arrangement as the screen code types it (kept, not run).
public class ComposerKt4 extends Alignment {
    public ComposerKt4(String name) {
        super(name);
    }
}
