package unnamed

import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Refreshes session data and updates the local cache. */
class CacheRefresher(
    private val manager: AccountSessionManager,
    private val request: Account,
    private val key: String,
    private val force: Boolean,
) {
    /**
     * Clears the cache under the manager's mutex, syncs the stored session and
     * publishes the updated session under the mutex again.
     */
    suspend fun refresh(): Any {
        // The cache is cleared under the mutex before the stored session is read, so nothing
        // cached survives a session switch.
        manager.refreshMutex.withLock {
            manager.invalidateCache()
        }
        val settings = manager.settings
        // The stored session is read on the IO dispatcher. A null result means nothing is stored,
        // so no reset happens.
        val access: String? = withContext(Dispatchers.IO) { settings.readSession() }
        // A different stored session is reset and flushed before the new one is saved.
        if (access != null && access != request.accountId) {
            manager.notifier()
            settings.flushStore()
        }
        settings.saveSession(request.accountId)
        val item = ItemValue(
            token = key,
            account = request,
            verifiedAt = Instant.now(),
            credentialsPending = force,
        )
        // The generation bump, emit, cachedAccount and publish share one lock, so holders of the
        // mutex see all four updates or none.
        manager.refreshMutex.withLock {
            manager.generation++
            manager.store.save(item)
            manager.cachedAccount = item
            manager.publish(item, false)
        }
        return RefreshCompleted
    }
}
