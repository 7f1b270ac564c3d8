package unnamed

/** What a subscription's server write did: rows created, rows updated, stale rows deleted. */
data class ProfileSyncResult(val created: Int, val updated: Int, val deleted: Int)

/** A profile write's debug line (kind 5: a subscription's servers written). */
class SyncLogMessage(private val subscriptionId: String, private val result: ProfileSyncResult, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? =
        "servers of $subscriptionId: ${result.created} new, ${result.updated} updated, ${result.deleted} removed"
}
