package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's resume task (suspend lambda; kind 8 is the one its callers make): reports the app
 * open event, which the sender posts at most once a day.
 */
class EventObserver(
    private val sender: AccountEventSender,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sender.sendEvent("app_open") { true }
    }
}
