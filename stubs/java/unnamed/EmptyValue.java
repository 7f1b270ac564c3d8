package unnamed;

// Stand-in for Compose's Composer.Empty under another type name (the marker of an empty remembered slot).
public interface EmptyValue {
    EmptyValue INSTANCE = EmptyMarker.INSTANCE;
}
