package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** BelnenexApp's account jobs: kind 0 restores and checks the stored session, any other kind polls it. */
class AccountPollTask(
    private val manager: AccountSessionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> manager.ensureSignedIn()
            else -> manager.pollAccountState(AccountSessionManager.refreshInterval)
        }
    }
}
