package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Stand-in for Room's withTransaction: the block and the database calls inside it run on one
 * thread, as Android's SQLite transactions need, and commit together.
 */
object TransactionRunner {
    @JvmStatic
    suspend fun <R> inTransaction(database: BaseDatabase, block: suspend () -> R): R {
        if (coroutineContext[RoomCalls.InTransaction]?.database === database) {
            return block()
        }
        return withContext(RoomCalls.transactionThread + RoomCalls.InTransaction(database)) {
            val sql = database.connectionManager.connection().db
            sql.beginTransactionNonExclusive()
            try {
                block().also { sql.setTransactionSuccessful() }
            } finally {
                sql.endTransaction()
                database.invalidationTracker.notifyChanged()
            }
        }
    }
}
