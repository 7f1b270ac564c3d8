package unnamed;

// Stand-in: Room's connection scope over one database (renamed).
public final class DatabaseScopeImpl implements DatabaseScope {
    private final Database database;

    public DatabaseScopeImpl(Database database) {
        this.database = database;
    }

    public Database database() {
        return database;
    }
}
