package unnamed;

// Stand-in for a Compose alignment or arrangement as the screen code types it (kept, not run).
public class ComposerKt5 extends Alignment {
    public ComposerKt5(String name) {
        super(name);
    }
}
