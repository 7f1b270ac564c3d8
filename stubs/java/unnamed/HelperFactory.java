package unnamed;

/** Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory; the database opens its file directly. */
public final class HelperFactory {
    public final byte kind;

    public HelperFactory(byte kind) {
        this.kind = kind;
    }
}
