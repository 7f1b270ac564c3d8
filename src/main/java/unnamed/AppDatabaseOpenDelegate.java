package unnamed;

import com.belnenex.vpn.data.local.database.AppDatabase;

/** The database's schema at its current version: tables as DatabaseSchemaDelegate creates and checks them. */
public final class AppDatabaseOpenDelegate extends DatabaseSchemaDelegate {
    public final AppDatabase database;

    public AppDatabaseOpenDelegate(AppDatabase database) {
        super(4, "belnenex.db", "664476a54451d1dc8432b9f704403a39");
        this.database = database;
    }

    @Override
    public void onOpen(Database database) {
        SqlExecutor.execute(database, "PRAGMA foreign_keys = ON");
    }

    @Override
    public void onPostMigrate(Database database) {
        database.getClass();
    }
}
