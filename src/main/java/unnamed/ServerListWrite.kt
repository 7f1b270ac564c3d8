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
