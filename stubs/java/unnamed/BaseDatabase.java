package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for Room's RoomDatabase: what the builder sets up, and the generated class's hooks. */
public abstract class BaseDatabase {
    public boolean initialized;
    public DatabaseConnections connectionManager;
    public InvalidationTracker invalidationTracker;
    public CoroutineScope coroutineScope;
    public CoroutineContext transactionContext;
    public boolean allowMainThreadQueries;
    public Executor internalQueryExecutor;
    public SerialTransactionExecutor internalTransactionExecutor;
    public final LinkedHashMap typeConverters = new LinkedHashMap();

    public abstract DatabaseSchemaDelegate createOpenDelegate();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Set requiredAutoMigrationSpecs();

    public abstract List createAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract LinkedHashMap requiredTypeConverters();

    /**
     * Closes the connection manager unconditionally, where Room's close first checks that the
     * database is open.
     */
    public void close() {
        connectionManager.close();
    }
}
