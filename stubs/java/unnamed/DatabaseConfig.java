package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** Stand-in for Room's DatabaseConfiguration: what the builder hands to the database. */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final MigrationRegistry migrationRegistry;
    public final boolean allowMainThreadQueries;
    public final JournalModeOption journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean requireMigration;
    public final Set migrationNotRequiredFrom;
    public final List typeConverters;
    public final List autoMigrationSpecs;

    /**
     * The open helper factory, callbacks, invalidation intent, copy-from sources,
     * destructive-migration flags, driver and coroutine context are accepted but not stored,
     * unlike Room's DatabaseConfiguration, which keeps them.
     */
    public DatabaseConfig(Context context, String name, Object openHelperFactory, MigrationRegistry migrationRegistry,
            List callbacks, boolean allowMainThreadQueries, JournalModeOption journalMode, Executor queryExecutor,
            Executor transactionExecutor, Object invalidationServiceIntent, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade, Set migrationNotRequiredFrom, String copyFromAssetPath,
            Object copyFromFile, Object copyFromInputStream, List typeConverters, List autoMigrationSpecs,
            boolean allowDestructiveMigrationForAllTables, Object driver, Object queryCoroutineContext) {
        this.context = context;
        this.name = name;
        this.migrationRegistry = migrationRegistry;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.requireMigration = requireMigration;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
    }
}
