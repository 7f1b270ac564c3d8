package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SyncCoordinator(
    val remote: RemoteDataSource,
    val local: LocalDataSource,
    val cleaner: Pruner,
    val filter: KeyFilter,
    val prefs: SharedPreferences,
    val store: Transactor
) {
    suspend fun syncPending() {
        // Remote items whose key the filter rejects are deleted one at a time.
        val remoteItems = remote.getAll().first().filterNot { filter.accepts(it.key) }
        remoteItems.forEach { remote.remove(it.id) }

        val localItems = local.getAll().first().filter { it.remoteId == null }.map { it.id }
        // Skips the batch delete when every local item already has a remote id.
        if (localItems.isNotEmpty()) {
            local.removeAll(localItems)
        }

        cleaner.prune()
        withContext(Dispatchers.IO, SyncCleanupTask(this, null, 2))
    }

    /**
     * True exactly when the first two steps of syncPending would delete something.
     */
    suspend fun hasPendingChanges(): Boolean {
        val remoteItems = remote.getAll().first()
        if (remoteItems.any { !filter.accepts(it.key) }) return true
        val localItems = local.getAll().first()
        return localItems.any { it.remoteId == null }
    }

    suspend fun saveSession(token: String) {
        withContext(Dispatchers.IO, SessionSaveTask(this, token, null, 6))
    }

    suspend fun flushStore() {
        store.runInTransaction(StoreFlushTask(this, null))
    }

    private companion object
}
