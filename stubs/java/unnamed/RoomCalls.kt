package unnamed

import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Stand-in for Room's DBUtil.performSuspending and createFlow, over the connection that
 * DatabaseConnections opens. Inside TransactionRunner's transaction a call runs on its thread.
 */
object RoomCalls {
    internal val transactionThread = Executors.newSingleThreadExecutor { Thread(it, "room-transaction").apply { isDaemon = true } }
        .asCoroutineDispatcher()

    internal class InTransaction(val database: BaseDatabase) : AbstractCoroutineContextElement(Key) {
        companion object Key : CoroutineContext.Key<InTransaction>
    }

    @JvmStatic
    suspend fun performSuspending(block: (Any?) -> Any?, database: BaseDatabase, readOnly: Boolean, inTransaction: Boolean): Any? {
        if (coroutineContext[InTransaction]?.database === database) {
            return block(database.connectionManager.connection())
        }
        return withContext(Dispatchers.IO) {
            val connection = database.connectionManager.connection()
            val result = if (inTransaction) {
                connection.db.beginTransactionNonExclusive()
                try {
                    block(connection).also { connection.db.setTransactionSuccessful() }
                } finally {
                    connection.db.endTransaction()
                }
            } else {
                block(connection)
            }
            // Every non-read-only call notifies the tracker, changed rows or not; Room reports
            // only tables whose rows changed.
            if (!readOnly) {
                database.invalidationTracker.notifyChanged()
            }
            result
        }
    }

    /**
     * tableNames is ignored: any tracker change reruns the query, unlike Room, which watches only
     * the named tables.
     */
    @JvmStatic
    fun createFlow(database: BaseDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (Any?) -> Any?): Flow<Any?> =
        database.invalidationTracker.version.map { performSuspending(block, database, true, inTransaction) }
}
