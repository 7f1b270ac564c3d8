/*
 * Gives access to the profiles table through Room's helpers. store holds the insert-or-replace
 * statement and binds a ProfileRecord's 27 fields in column order. loadOne and observeAll read
 * through RoomCalls, with observeAll's flow tied to the "profiles" table name. deleteByIds and
 * setFavorite run hand-built SQL whose arguments are all strings.
 */
package unnamed

import com.belnenex.vpn.data.local.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The profiles table, through the statements Room generated for it. */
class ProfileDao(@JvmField val database: AppDatabase) {
    @JvmField
    val store: SqlExecutor = object : SqlExecutor() {
        // INSERT OR REPLACE makes the same statement both create and overwrite. A row whose key
        // collides with the new one is replaced, not rejected.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `profiles` (`id`,`subscription_id`,`stable_key`,`name`,`protocol`,`engine_supported`," +
                "`server`,`port`,`country`,`city`,`peer_public_key`,`addresses_json`,`dns_json`,`allowed_ips_json`,`mtu`," +
                "`persistent_keepalive`,`awg_summary_json`,`latency_state`,`latency_ms`,`latency_checked_at`,`enabled`," +
                "`favorite`,`name_overridden`,`tags_json`,`unknown_keys_json`,`created_at`,`updated_at`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: Cursor, entity: Any?) {
            val p = entity as ProfileRecord
            // The values must follow the column list above one for one: 27 columns, 27
            // placeholders, 27 values. Reordering either side silently writes values into the
            // wrong columns.
            bindValues(statement, p.id, p.subscriptionId, p.stableKey, p.name, p.protocol, p.engineSupported, p.host, p.port,
                p.country, p.city, p.peerPublicKey, p.addressesJson, p.dnsJson, p.routesJson, p.mtu, p.keepalive, p.awgJson,
                p.latencyStatus, p.latencyMs, p.latencyCheckedAtMillis, p.enabled, p.favorite, p.nameOverridden, p.tagsJson,
                p.unknownKeysJson, p.createdAtMillis, p.updatedAtMillis)
        }
    }

    suspend fun loadOne(id: String): ProfileRecord? =
        RoomCalls.performSuspending(ProfileOperation(id, 10), database, true, false) as ProfileRecord?

    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<ProfileRecord>> =
        RoomCalls.createFlow(database, false, arrayOf("profiles"), TaskDispatcher(29)) as Flow<List<ProfileRecord>>

    suspend fun deleteByIds(ids: List<String>) {
        // The SQL gets one placeholder per id. For example, ids ["a","b"] give "DELETE FROM
        // profiles WHERE id IN (?,?)", and the ids themselves go in as bound arguments.
        val sql = "DELETE FROM profiles WHERE id IN (" + ids.joinToString(",") { "?" } + ")"
        RoomCalls.performSuspending(TaggedContinuation(sql, ArrayList(ids), 1), database, false, true)
    }

    /** Marks a profile a favourite or not (the servers list shows favourites first). */
    suspend fun setFavorite(id: String, favorite: Boolean) {
        // The argument list holds strings only, so the flag is passed as the text "1" or "0".
        RoomCalls.performSuspending(
            TaggedContinuation("UPDATE profiles SET favorite = ? WHERE id = ?", arrayListOf(if (favorite) "1" else "0", id), 1),
            database, false, true,
        )
    }
}
