package unnamed;

// Stand-in for Compose's Composer.Empty under another holder name.
public final class ComposerConstants {
    public static final EmptyValue EMPTY = EmptyMarker.INSTANCE;
}
