/*
 * Reconciles the locally stored subscriptions with the URLs and AWG nodes listed in an account
 * snapshot. It deletes the records the account no longer lists, then adds or refreshes the ones it
 * does. syncSubscription first runs removeStaleServers for the proxy link, then purges dropped
 * AWG-path subscriptions on the same server, then walks the managed account URLs. Before each
 * deletion or network step it compares account.generation with the snapshot's generation and stops
 * once they differ. refreshLoop and refreshOnce both end in runSync, which reads the current
 * account state.
 */
package unnamed

import android.util.Log
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Keeps the stored subscriptions in line with the subscriptions listed by the account.
 */
class AccountSubscriptionSync(
    val account: AccountSessionManager,
    private val network: SubscriptionManager,
    private val proxyHelper: BaseUrlHolder,
    private val repository: suspend (String) -> Unit,
) {

    var syncJob: Job? = null

    private val lock = Any()

    /**
     * Sync subscriptions for one account snapshot.
     * Stops as soon as the account generation no longer matches the snapshot.
     */
    suspend fun syncSubscription(snapshot: AccountState.Account) {
        val generation = snapshot.generation
        // Exits before reading anything when the snapshot is already stale or a newer generation
        // exists.
        if (snapshot.stale || account.generation != generation) return

        val stored = network.subscriptions().first()
        // When resolve yields null, proxyLink is null and removeStaleServers hands back the stored
        // list unchanged.
        val proxyLink = proxyHelper.baseUrl.resolve("sub/proxy")?.toString()
        val accountUrls = snapshot.account.subscriptionUrls
        // A null result means the generation moved during removal, so the whole sync is abandoned.
        var existing = removeStaleServers(
            stored, proxyLink, accountUrls, generation,
        ) ?: return
        @Suppress("UNCHECKED_CAST")
        val accountSubs = snapshot.account.awgNodes as List<AwgNode>?

        if (accountSubs != null) {
            // Remove servers under the server's AWG subscription path that the account no longer lists
            val awgSubUrls = accountSubs.map { it.endpoint }.toSet()
            // If the resolved AWG path is "/sub/awg", then "/sub/awg/abc" matches and "/sub/awgx"
            // does not, because the prefix test requires the trailing slash.
            val toPurge = existing.filter { sub ->
                val subUrl = sub.url ?: return@filter false
                // A URL that fails to parse yields null and is kept rather than purged.
                val parsed = try {
                    val builder = UrlBuilder()
                    builder.parse(null, subUrl)
                    builder.build()
                } catch (_: IllegalArgumentException) {
                    null
                }
                if (parsed == null) return@filter false
                val outputLink = proxyHelper.baseUrl.resolve("sub/awg") ?: return@filter false
                val outputUrl = outputLink.path()
                (proxyHelper.isSameServer(parsed) && (parsed.path() == outputUrl || parsed.path().startsWith("$outputUrl/"))
                        && sub.url !in awgSubUrls)
            }
            for (sub in toPurge) {
                if (account.generation != generation) return
                repository(sub.id)
                network.dao.deleteById(sub.id)
            }
        }

        // Maps each AWG endpoint to its name; with no nodes the map is empty, so new subscriptions
        // get a null name and no rename happens.
        val existingUrl = (accountSubs ?: emptyList()).associate { it.endpoint to it.name }

        // Desired state: the account's managed subscription URLs, proxy link first
        val desired = snapshot.account.subscriptionUrls
            .filter { proxyHelper.isManagedUrl(it) }
            .distinct()
            .sortedBy { it != proxyLink }
        // The sort key is false only for the proxy link, and false orders before true, so [a,
        // proxy, b] becomes [proxy, a, b] with the rest in their original order.
        Log.d("AccountSync", "syncing ${desired.size} subscription(s), generation ${account.generation}")

        // The generation is checked again before each mutation
        for (url in desired) {
            if (account.generation != generation) return

            // Looks up in existing, which may have been replaced by a reload after a 404 or 409
            // earlier in this loop.
            val sub = existing.firstOrNull { it.url == url }
            val currentName = existingUrl[url]

            // An unknown URL is added, with the last flag true only for an http base URL. A known
            // one is renamed if needed, then refreshed.
            val result = if (sub == null) {
                network.addSubscription(url, currentName, proxyHelper.baseUrl.scheme == "http")
            } else {
                // Renames only when the account supplies a name and it differs from the stored
                // one.
                if (currentName != null && sub.name != currentName) {
                    val dao = network.dao
                    val now = network.clock.millis()
                    RoomCalls.performSuspending(SubscriptionUpdateStatement(currentName, now, sub.id), dao.database, false, true)
                }
                network.refresh(sub.id)
            }

            // Is null unless the result is a FetchFailure wrapping an HttpError.
            val code = ((result as? FetchFailure)?.error as? HttpError)?.statusCode
            Log.d("AccountSync", Redactor.redactSensitive("synced $url: $result"))
            // Only the proxy link reacts to 404 or 409. The loop then continues over the remaining
            // URLs from the original snapshot.
            if ((code == 404 || code == 409) && url == proxyLink) {
                // Re-check the session, then reload the stored subscriptions
                account.refreshAccount(true)
                val current = account.state.value as? AccountState.Account
                if (current != null && !current.stale && account.generation == generation) {
                    val reloaded = network.subscriptions().first()
                    existing = removeStaleServers(
                        reloaded, proxyLink, current.account.subscriptionUrls, generation,
                    ) ?: return
                }
            }
            // An auth refusal on any URL ends the sync after the session refresh.
            if (code == 401 || code == 403) {
                val message = Redactor.redactSensitive("account subscription refused with $code; re-checking the session")
                Log.w("AccountSync", message)
                AppLogger.log('W', "AccountSync", message)
                account.refreshAccount(true)
                return
            }
        }
    }

    /**
     * Removes the servers of the proxy link subscription when the account no longer lists it.
     * Returns null when the account generation changed meanwhile.
     */
    suspend fun removeStaleServers(
        existing: List<SubscriptionRecord>,
        proxyLink: String?,
        accountUrls: ArrayList<String>,
        expectedGeneration: Long,
    ): List<SubscriptionRecord>? {
        // No proxy link, or a proxy link the account still lists, means nothing is removed.
        if (proxyLink == null) return existing
        val inAccount = accountUrls.contains(proxyLink)
        if (inAccount) return existing

        // Every record with the proxy URL is removed, duplicates included.
        val ours = existing.filter { it.url == proxyLink }
        for (sub in ours) {
            if (account.generation != expectedGeneration) return null
            val message = Redactor.redactSensitive("the account no longer lists the proxy link; removing its servers")
            Log.i("AccountSync", message)
            AppLogger.log('I', "AccountSync", message)
            repository(sub.id)
            network.dao.deleteById(sub.id)
        }
        return existing.filter { it.url != proxyLink }
    }

    /** Background loop that periodically runs a sync. Call from a coroutine scope. */
    suspend fun refreshLoop() {
        while (true) {
            val result = network.subscriptions().first()
            val accountSubs = result.filter { proxyHelper.isManagedUrl(it.url) }
            // Intervals [null, 0, 12] give 12 hours. With no positive value the loop waits 6
            // hours, and it always waits before syncing.
            val intervalHours = accountSubs.mapNotNull { it.updateIntervalHours }.filter { it > 0 }.firstOrNull() ?: 6
            val intervalMs = Duration.ofHours(intervalHours.toLong()).toMillis()
            delay(intervalMs)
            runSync()
        }
    }

    /** Re-checks the session, then runs a full sync cycle. */
    suspend fun refreshOnce() {
        // Refreshing first means runSync reads the freshly loaded account state.
        account.refreshAccount(true)
        runSync()
    }

    /** Run a full sync cycle. */
    suspend fun runSync() {
        // Any state other than an account skips the sync.
        val snapshot = account.state.value as? AccountState.Account
        if (snapshot != null) syncSubscription(snapshot)
    }

    private companion object
}
