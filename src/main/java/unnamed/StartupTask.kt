package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance

/** Starts the requested sync loop. */
class StartupTask(
    private val owner: AccountSubscriptionSync,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    /** Starts the configured sync loop. */
    suspend fun execute() {
        // Mode 0 syncs a signed-in account state when it brings a new sign-in, a fresh (not stale)
        // state or other subscriptions; the account's refreshes that change none of these wait for
        // refreshLoop, which every other mode value runs.
        when (mode) {
            0.toByte() -> {
                owner.account.state.filterIsInstance<AccountState.Account>()
                    .distinctUntilChangedBy { listOf(it.generation, it.stale, it.account.subscriptionUrls, it.account.awgNodes?.map { node -> (node as AwgNode).name }) }
                    .collect { snapshot -> owner.syncSubscription(snapshot) }
            }
            else -> owner.refreshLoop()
        }
    }
}
