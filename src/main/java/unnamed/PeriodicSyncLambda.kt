/*
 * Refreshes the owner, passes any pending report's name and raw stamp to the reporter if one is
 * set, and then marks the owner synced.
 */
package unnamed

class PeriodicSyncLambda(val owner: SyncController) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.refresh()
        val pending = owner.pendingReport()
        if (pending != null) {
            val name = pending.first
            val stamp = pending.second.raw
            val reporter = owner.reporter
            if (reporter != null) {
                (reporter as ReportSinkImpl).report(name, stamp)
            }
        }
        owner.synced = true
    }
}
