package unnamed;

/**
 * The database's schema steps as ProfileUtils lists them (Room migrations by kind: 1 to 2, 2 to 3, 3 to
 * 4); each kind runs the step {@link Migrations#ALL} holds for it.
 */
public final class QuadRange extends SchemaMigration {
    public final byte kind;

    public QuadRange(int startVersion, int endVersion, byte kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(Database database) {
        Migrations.ALL[kind].migrate(database);
    }
}
