package unnamed;

// Stand-in for Compose's rememberComposableLambda: one composable lambda per call site, its block updated on each composition.
public final class Composables {
    public static Listener2 rememberLambda(int key, Object block, ComposerInterface composer) {
        Object value = composer.rememberedValue();
        if (value == ComposerKt.EMPTY) {
            value = new Listener2(key, true, block);
            composer.updateRememberedValue(value);
        }
        Listener2 lambda = (Listener2) value;
        lambda.block = block;
        return lambda;
    }
}
