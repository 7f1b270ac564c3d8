package unnamed;

// Stand-in for Compose's Composer.Empty: the value of a remembered slot that holds nothing yet.
public final class EmptyMarker implements EmptyValue, EmptySentinel {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
    public static final EmptyMarker EMPTY = INSTANCE;

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
