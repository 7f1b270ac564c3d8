package unnamed;

// Stand-in for Compose's Composer.Companion: holds the empty-slot marker.
public final class ComposerSlots {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
}
