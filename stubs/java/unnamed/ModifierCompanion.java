package unnamed;

// Stand-in for Compose's Modifier companion (the empty modifier) as the screen code names it.
public final class ModifierCompanion implements Modifier.Empty {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
}
