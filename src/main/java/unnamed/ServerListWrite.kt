package unnamed

import kotlinx.coroutines.flow.first

/**
 * Replaces a subscription's servers with a refresh's entries in one transaction: a server whose
 * stable key is stored keeps its id, favourite, latency and custom name; the others are new; stored
 * servers the refresh no longer lists are removed. Each server's secret is sealed with its id.
 */
class ServerListWrite(
    private val writer: ProfileSyncWriter,
    private val subscriptionId: String,
    private val entries: List<ConfigEntry>,
    private val now: Long,
    completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val stored = writer.profileDao.observeAll().first().filter { it.subscriptionId == subscriptionId }
        val byKey = stored.associateBy { it.stableKey }
        val rows = ArrayList<ProfileRecord>(entries.size)
        val secrets = ArrayList<ProfileSecretEntity>(entries.size)
        for (entry in entries) {
            val server = entry.request
            val old = byKey[server.stableKey]
            val id = old?.id ?: server.id
            rows.add(
                ProfileRecord(
                    id, subscriptionId, server.stableKey, if (old != null && old.nameOverridden) old.name else server.name,
                    server.protocol.name, server.protocol.flag, server.host, server.port, old?.country, old?.city,
                    server.publicKey, DtoMappers.encodeList(server.addresses ?: emptyList<String>()),
                    DtoMappers.encodeList(server.dnsServers ?: emptyList<String>()),
                    DtoMappers.encodeList(server.allowedIps ?: emptyList<String>()), server.mtu, server.keepalive, old?.awgJson,
                    old?.latencyStatus ?: "UNCHECKED", old?.latencyMs, old?.latencyCheckedAtMillis, server.enabled,
                    old?.favorite ?: false, old?.nameOverridden ?: false, DtoMappers.encodeList(emptyList<String>()),
                    DtoMappers.encodeList(server.extras?.toList() ?: emptyList<String>()), old?.createdAtMillis ?: now, now,
                ),
            )
            val plain = String(entry.secret.chars).toByteArray(Charsets.UTF_8)
            try {
                val sealed = writer.secretEncryptor.cipher.encrypt(plain, id.toByteArray(Charsets.UTF_8))
                secrets.add(ProfileSecretEntity(id, sealed.keyAlias, sealed.iv, sealed.ciphertext, sealed.version))
            } finally {
                plain.fill(0)
            }
        }
        val kept = rows.map { it.id }.toSet()
        val stale = stored.map { it.id }.filter { it !in kept }
        if (stale.isNotEmpty()) writer.profileDao.deleteByIds(stale)
        RoomCalls.performSuspending(TaggedContinuation(writer.profileDao, rows, 0), writer.database, false, true)
        RoomCalls.performSuspending(TaggedContinuation(writer.secretDao, secrets, 2), writer.database, false, true)
        RoomCalls.performSuspending(
            TaggedContinuation(
                "UPDATE subscriptions SET profile_count = ?, last_success_at = ?, last_attempt_at = ?, last_error = NULL, updated_at = ? WHERE id = ?",
                arrayListOf(rows.size.toString(), now.toString(), now.toString(), now.toString(), subscriptionId), 1,
            ),
            writer.database, false, true,
        )
        return FetchSuccess(rows.size)
    }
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
