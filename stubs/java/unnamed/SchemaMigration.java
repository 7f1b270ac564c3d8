package unnamed;

/** Stand-in for Room's Migration: moves the schema from one version to the next. */
public abstract class SchemaMigration {
    public final byte startVersion;
    public final byte endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = (byte) startVersion;
        this.endVersion = (byte) endVersion;
    }

    public abstract void migrate(Database database);
}
