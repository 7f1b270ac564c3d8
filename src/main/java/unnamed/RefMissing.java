package unnamed;

/** No invoice reference is stored for the ids asked for. */
public final class RefMissing implements RefLookup {
    public static final RefMissing INSTANCE = new RefMissing();

    private RefMissing() {
    }
}
