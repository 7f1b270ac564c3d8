package unnamed;

// Stand-in for Compose's materializeModifier (and windowInsetsPadding) under another holder name.
public final class ModifierUtils {
    public static UiModifier materialize(ComposerInterface composer, Object modifier) {
        return new UiModifier(ModifierOps.materialize(composer, modifier));
    }

    /** windowInsetsPadding (no insets here: the modifier itself). */
    public static Modifier insetsPadding(Modifier modifier, Object insets) {
        return modifier;
    }
}
