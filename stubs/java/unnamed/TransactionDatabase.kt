package unnamed

import kotlinx.coroutines.CoroutineScope

// Stand-in: Room's RoomDatabase as its legacy transaction path calls it, under a renamed name:
// the thread check, the open helper's writable database, and the invalidation tracker.
abstract class TransactionDatabase {
    abstract fun openHelper(): OpenHelper

    abstract fun invalidationTracker(): Tracker

    fun checkThread() {}

    fun inTransaction(): Boolean = openHelper().writableDatabase().inTransaction()

    interface OpenHelper {
        fun writableDatabase(): Writable
    }

    /** The writable database's transaction calls. */
    interface Writable {
        val delegate: android.database.sqlite.SQLiteDatabase

        fun inTransaction(): Boolean

        fun beginNonExclusive()

        fun begin()

        fun markSuccessful()

        fun end()
    }

    /** The invalidation tracker: a refresh is scheduled once a transaction ends. */
    class Tracker(@JvmField val scope: CoroutineScope, @JvmField val refreshTask: Runnable) {
        @JvmField
        val refresher = Refresher()

        class Refresher {
            fun schedule(scope: CoroutineScope, task: Runnable) = task.run()
        }

        /** Brings the tracker up to date before a transaction. */
        suspend fun sync() = Unit
    }
}
