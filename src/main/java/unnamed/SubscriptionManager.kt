package unnamed

import java.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The stored URL subscriptions and their refresh: fetch the URL, parse what it serves and replace
 * the subscription's servers with it (a failed refresh is stored on the subscription).
 */
class SubscriptionManager(
    @JvmField val dao: SubscriptionDao,
    private val store: SubscriptionStore,
    private val parser: SubscriptionParser,
    private val writer: ProfileSyncWriter,
    private val ids: IdGenerator,
    @JvmField val clock: Clock,
    private val runner: LockedRunner,
) {
    fun subscriptions(): Flow<List<SubscriptionRecord>> = dao.observeAll()

    /** Stores [url] as a new subscription (named [name], else by the URL) and fetches its servers. */
    suspend fun addSubscription(url: String, name: String?, allowInsecureHttp: Boolean): FetchResult {
        val now = clock.millis()
        val id = ids.newId()
        dao.upsert(
            SubscriptionRecord(id, name ?: url, url, "URL", "UNKNOWN", 0, null, null, null, true, null, null,
                allowInsecureHttp, null, null, null, now, now),
        )
        return refresh(id)
    }

    /** Fetches the subscription's URL again; its servers and its provider's details become what it serves now. */
    suspend fun refresh(id: String): FetchResult {
        val record = subscriptions().first().firstOrNull { it.id == id } ?: return FetchFailure(HttpError(null))
        val url = record.url ?: return FetchFailure(HttpError(null))
        val fetched = store.fetch(url, record.allowInsecureHttp, record.userAgent)
        if (fetched is FetchFailure) {
            writer.refreshServer(id, fetched.error.toString())
            return fetched
        }
        val (body, headers) = fetched as Pair<*, *>
        val parsed = parser.parse(body as String, headers as Map<*, *>, record.customTitle ?: record.name)
        if (parsed !is SuccessResult) {
            val error = (parsed as ErrorResult).error
            writer.refreshServer(id, error.toString())
            return FetchFailure(UnreadableContent(error))
        }
        @Suppress("UNCHECKED_CAST")
        val entries = parsed.content.entries as List<ConfigEntry>
        writer.replaceServers(id, entries)
        // What the provider tells about the subscription (title, quota, expiry, links) is its status on the list.
        val about = parsed.content.profile
        val meta = about?.let { DtoMappers.encodeSubscriptionMeta(SubscriptionExtra(it.title, it.userInfo, it.webPageUrl, it.supportUrl, it.announcement)) }
        RoomCalls.performSuspending(
            TaggedContinuation(
                "UPDATE subscriptions SET meta_json = ?, update_interval_hours = ? WHERE id = ?",
                arrayListOf(meta, parsed.content.updateInterval?.toString(), id), 1,
            ),
            dao.database, false, true,
        )
        return FetchSuccess(entries.size)
    }
}
