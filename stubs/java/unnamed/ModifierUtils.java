package unnamed;

// Stand-in for Compose's materializeModifier under another holder name.
public final class ModifierUtils {
    public static UiModifier materialize(ComposerInterface composer, Object modifier) {
        return new UiModifier(ModifierOps.materialize(composer, modifier));
    }
}
