/*
 * Assembles AppDatabase_Impl by hand for tests that run on the host. A DatabaseConfig carrying the
 * file name, MigrationRegistry(2) and write-ahead journaling becomes its connection manager. The
 * invalidation tracker is then created from that same object, and the database is returned ready
 * for DAO calls.
 */
package unnamed

import android.content.Context
import com.belnenex.vpn.data.local.database.AppDatabase
import com.belnenex.vpn.data.local.database.AppDatabase_Impl

/** Host step: opens belnenex.db the way the app's database binding (ServiceFactory) builds it. */
fun openAppDatabase(context: Context): AppDatabase_Impl {
    val database = AppDatabase_Impl()
    database.connectionManager = DatabaseConnections(
        DatabaseConfig(context, "belnenex.db", null, MigrationRegistry(2), ArrayList<Any>(), false,
            JournalModeOption.WRITE_AHEAD_LOGGING, null, null, null, true, false, HashSet<Any>(), null, null, null,
            ArrayList<Any>(), ArrayList<Any>(), false, null, null),
        database.createOpenDelegate(), null,
    )
    database.invalidationTracker = database.createInvalidationTracker()
    return database
}
