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
}
