package unnamed;

// Stand-in for Compose modifier helpers (a static holder): materialize and clip.
public final class ModifierOps {
    /** Composed modifiers are already plain elements here. */
    public static Modifier materialize(ComposerInterface composer, Object modifier) {
        return Modifier.of(modifier);
    }

    public static Modifier clip(Object modifier, Object shape) {
        return Modifier.kept(modifier, "clip", shape);
    }
}
