package unnamed

/** The refresh's write as ProfileSyncWriter runs it in its transaction: AwgSummarySyncJob over the entries. */
class ServerListWrite(
    private val writer: ProfileSyncWriter,
    private val subscriptionId: String,
    private val entries: List<ConfigEntry>,
    private val now: Long,
    completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = AwgSummarySyncJob(writer, subscriptionId, ArrayList(entries), now)()
}

/** A refresh that listed no servers: the stored ones are kept. */
data object KeptServers

/** Room's withTransaction block: runs [body] inside the transaction (kind 3: a subscription's server list). */
class TransactionBlock(private val database: Any?, private val body: Any?, completion: Any?, private val kind: Byte) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (body as suspend () -> Any?)()
}

/** Stores a failed refresh on the subscription: when it was tried and why it failed. */
class RefreshFailureWrite(private val now: Long, private val reason: String, private val subscriptionId: String) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        val statement = (connection as Database).rawQuery("UPDATE subscriptions SET last_attempt_at = ?, last_error = ? WHERE id = ?")
        try {
            statement.bindLong(1, now)
            statement.bindString(2, reason)
            statement.bindString(3, subscriptionId)
            statement.moveToNext()
        } finally {
            statement.close()
        }
        return Unit
    }
}
