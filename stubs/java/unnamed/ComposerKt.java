package unnamed;

// Stand-in for Compose's Composer.Companion: holds the empty-slot marker.
public final class ComposerKt {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
}
