package unnamed;

import java.util.Map;

// Stand-in for Compose's Composer as the screen code types it: the ComposerInterface engine with its narrower return types.
public class Composer extends ComposerInterface {
    public Composer(ComposeHost host) {
        super(host);
    }

    @Override
    public RecomposeScope endRestartGroup() {
        endGroup(false);
        return new RecomposeScope();
    }

    @Override
    public ComposerKt7 currentCompositionLocalMap() {
        return new ComposerKt7(locals());
    }

    /** Merged in (the composer's change recording for movable content): what nested composition swaps. */
    public ChangeRecorder changeRecorder = new ChangeRecorder();
    public InsertSlots insertSlots;
    public int[] nodeIndexes;
    public ProviderMap providerChanges;

    public void composeMovable(Object content, Object parameter) {
    }
}
