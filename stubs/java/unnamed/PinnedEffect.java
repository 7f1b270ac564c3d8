package unnamed;

// Stand-in for Compose's DisposableEffect(key) under another holder name: the effect runs when the key is new; its disposable on leaving or key change.
public final class PinnedEffect {
    public static void disposableEffect(Object key, DispatchFunction effect, ComposerInterface composer) {
        Modifiers.disposableEffect(key, effect, composer);
    }
}
