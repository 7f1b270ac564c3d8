package unnamed

/** What PeriodicSyncLambda drives: a refresh, then the pending report handed to its reporter. */
interface SyncController {
    suspend fun refresh()

    /** The report still to send: its name and stamp, or null. */
    fun pendingReport(): Pair<String, ReportStamp>?

    val reporter: Any?

    var synced: Boolean
}

/** The stamp a report carries; raw is its value as sent. */
class ReportStamp(@JvmField val raw: Long)

/** Where PeriodicSyncLambda sends the pending report. */
fun interface ReportSinkImpl {
    fun report(name: String, stamp: Long)
}
