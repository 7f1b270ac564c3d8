/*
 * Maps SubscriptionRecord rows to and from the subscriptions table on the given AppDatabase. Two
 * prepared statements, an insert and an update by id, share one binding routine and are paired in
 * upsertHelper. upsert and deleteById run their work through RoomCalls.performSuspending, and
 * observeAll gives a flow tied to the subscriptions table.
 */
package unnamed

import com.belnenex.vpn.data.local.database.AppDatabase
import kotlinx.coroutines.flow.Flow

/** The subscriptions table, through the statements Room generated for it. */
class SubscriptionDao(@JvmField val database: AppDatabase) {
    /**
     * byId adds the record's id once more after the columns, for the update's WHERE clause.
     */
    private class Statement(private val sql: String, private val byId: Boolean) : SqlExecutor() {
        override fun createQuery() = sql

        override fun bind(statement: Cursor, entity: Any?) {
            val s = entity as SubscriptionRecord
            // The order must match the column list of both statements, so contentType fills
            // source_type and lastUpdatedMillis fills last_success_at.
            val columns = arrayOf<Any?>(s.id, s.name, s.url, s.contentType, s.format, s.profileCount, s.lastUpdatedMillis,
                s.lastAttemptAtMillis, s.lastError, s.autoUpdate, s.updateIntervalHours, s.metaJson, s.allowInsecureHttp,
                s.userAgent, s.customTitle, s.customWebsite, s.createdAtMillis, s.updatedAtMillis)
            // The insert takes these 18 values; the update takes 19, the 18 SET values and then
            // the id for WHERE.
            bindValues(statement, *(if (byId) columns + s.id else columns))
        }
    }

    @JvmField
    val upsertHelper = UpsertHelper(
        Statement(
            "INSERT INTO `subscriptions` (`id`,`name`,`url`,`source_type`,`format`,`profile_count`,`last_success_at`," +
                "`last_attempt_at`,`last_error`,`auto_update`,`update_interval_hours`,`meta_json`,`allow_insecure_http`," +
                "`user_agent`,`custom_title`,`custom_website`,`created_at`,`updated_at`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            false,
        ),
        Statement(
            "UPDATE `subscriptions` SET `id` = ?,`name` = ?,`url` = ?,`source_type` = ?,`format` = ?,`profile_count` = ?," +
                "`last_success_at` = ?,`last_attempt_at` = ?,`last_error` = ?,`auto_update` = ?,`update_interval_hours` = ?," +
                "`meta_json` = ?,`allow_insecure_http` = ?,`user_agent` = ?,`custom_title` = ?,`custom_website` = ?," +
                "`created_at` = ?,`updated_at` = ? WHERE `id` = ?",
            true,
        ),
        0,
    )

    suspend fun upsert(subscription: SubscriptionRecord) {
        RoomCalls.performSuspending(TaggedContinuation(this, subscription, 14), database, false, true)
    }

    /**
     * The cast is unchecked, so the flow has to emit lists of SubscriptionRecord.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<SubscriptionRecord>> =
        RoomCalls.createFlow(database, false, arrayOf("subscriptions"), TypedDispatcher(11)) as Flow<List<SubscriptionRecord>>

    suspend fun deleteById(id: String) {
        RoomCalls.performSuspending(ProfileOperation(id, 21), database, false, true)
    }
}
