package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the requested sync loop. */
class StartupTask(
    private val owner: AccountSubscriptionSync,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    /** Starts the configured sync loop. */
    suspend fun execute() {
        // Mode 0 syncs each signed-in account state as it is published. Every other mode value runs
        // refreshLoop.
        when (mode) {
            0.toByte() -> {
                owner.account.state.collect { (it as? AccountState.Account)?.let { snapshot -> owner.syncSubscription(snapshot) } }
            }
            else -> owner.refreshLoop()
        }
    }
}
