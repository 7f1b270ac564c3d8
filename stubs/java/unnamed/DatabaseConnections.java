package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;

/**
 * Stand-in for Room's RoomConnectionManager: opens the database file on first use and brings its
 * schema to the open delegate's version (create, or migrate), then checks its identity.
 */
public final class DatabaseConnections {
    public final DatabaseConfig config;
    public final DatabaseSchemaDelegate openDelegate;
    public final Object transactionRef;
    /** No SupportSQLiteOpenHelper: the connection is opened directly. */
    public final Object openHelper = null;
    private Database connection;

    public DatabaseConnections(DatabaseConfig config, DatabaseSchemaDelegate openDelegate, Object transactionRef) {
        this.config = config;
        this.openDelegate = openDelegate;
        this.transactionRef = transactionRef;
    }

    /** A database without an open delegate would go through a support helper; this one opens none. */
    public DatabaseConnections(DatabaseConfig config, OpenHelperLambda helperLambda, Object transactionRef) {
        this(config, helperLambda.database.createOpenDelegate(), transactionRef);
    }

    /**
     * One connection is opened lazily and reused for every caller, where Room's manager hands out
     * connections from a pool.
     */
    public synchronized Database connection() {
        if (connection == null) {
            File file = config.context.getDatabasePath(config.name);
            file.getParentFile().mkdirs();
            SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(file, null);
            if (config.journalMode == JournalModeOption.WRITE_AHEAD_LOGGING) {
                sql.enableWriteAheadLogging();
            }
            Database database = new Database(sql);
            if (sql.getVersion() != openDelegate.version) {
                sql.beginTransaction();
                try {
                    configure(database, sql.getVersion());
                    sql.setVersion(openDelegate.version);
                    sql.setTransactionSuccessful();
                } finally {
                    sql.endTransaction();
                }
            }
            checkIdentity(database);
            openDelegate.onOpen(database);
            connection = database;
        }
        return connection;
    }

    private void configure(Database database, int version) {
        if (version == 0) {
            openDelegate.createAllTables(database);
            openDelegate.onCreate(database);
            return;
        }
        List path = config.migrationRegistry.findMigrationPath(version, openDelegate.version);
        // A missing path always throws here, whatever requireMigration says; Room instead drops
        // and recreates the tables when destructive migration is allowed.
        if (path == null) {
            throw new IllegalStateException("A migration from " + version + " to " + openDelegate.version
                    + " was required but not found.");
        }
        openDelegate.onPreMigrate(database);
        for (Object migration : path) {
            ((SchemaMigration) migration).migrate(database);
        }
        ValidationResult result = openDelegate.onValidateSchema(database);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.message);
        }
        openDelegate.onPostMigrate(database);
        SqlExecutor.execute(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        try (Cursor statement = database.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)")) {
            statement.bindText(1, openDelegate.identityHash);
            statement.step();
        }
    }

    private void checkIdentity(Database database) {
        try (Cursor statement = database.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            if (!statement.step() || !openDelegate.identityHash.equals(statement.getText(0))) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema"
                        + " but forgot to update the version number.");
            }
        }
    }

    public synchronized void close() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
