/*
 * After a fixed delay, syncs the target through the repository, then records it in the store as
 * primary for kind 0, otherwise as secondary.
 */
package unnamed

import kotlinx.coroutines.delay

internal class StateSyncJob(
    val kind: Int,
    val repository: StateRepository,
    val target: StateTarget,
    val store: StateStore,
) {
    suspend fun run() {
        delay(SyncDefaults.delayMillis)
        repository.sync(target)
        when {
            kind == 0 -> store.primaryTarget = target
            else -> store.secondaryTarget = target
        }
    }
}
