package unnamed;

/** An invoice reference is stored but cannot be read, or holds other ids. */
public final class RefCorrupt implements RefLookup {
    public static final RefCorrupt INSTANCE = new RefCorrupt();

    private RefCorrupt() {
    }
}
