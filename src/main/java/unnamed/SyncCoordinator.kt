/*
 * Removes data not tied to managed subscriptions and records in shared preferences which account
 * owns this device's stored data. syncPending deletes unmanaged subscriptions, profiles without a
 * subscription and orphaned secrets, then clears the owner id. hasPendingChanges looks for the
 * same leftovers without deleting them. flushStore runs syncPending through the locked runner.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SyncCoordinator(
    val remote: SubscriptionDao,
    val local: ProfileDao,
    val cleaner: SecretStore,
    val filter: BaseUrlHolder,
    @JvmField val prefs: SharedPreferences,
    val store: LockedRunner
) {
    suspend fun syncPending() {
        // Each stream is read once with first(), so this works on a snapshot rather than on live
        // updates.
        val remoteItems = remote.observeAll().first().filterNot { filter.isManagedUrl(it.url) }
        remoteItems.forEach { remote.deleteById(it.id) }

        val localItems = local.observeAll().first().filter { it.subscriptionId == null }.map { it.id }
        // The batch delete is skipped when nothing matches.
        if (localItems.isNotEmpty()) {
            local.deleteByIds(localItems)
        }

        cleaner.purgeOrphans()
        // The owner id is cleared last, so a failure earlier leaves it recorded.
        saveSession(null)
    }

    suspend fun hasPendingChanges(): Boolean {
        val remoteItems = remote.observeAll().first()
        if (remoteItems.any { !filter.isManagedUrl(it.url) }) return true
        val localItems = local.observeAll().first()
        return localItems.any { it.subscriptionId == null }
    }

    /** The id of the account whose data this device holds; null when none is recorded. */
    fun readSession(): String? = prefs.getString("owner_account_id", null)

    suspend fun saveSession(token: String?) {
        withContext(Dispatchers.IO) {
            val editor = prefs.edit()
            if (token == null) editor.remove("owner_account_id") else editor.putString("owner_account_id", token)
            // commit writes synchronously, which is why it runs on the IO dispatcher.
            editor.commit()
        }
    }

    suspend fun flushStore() {
        store.runCounted { syncPending() }
    }

    private companion object
}
