package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A view model's action on a picked server, run in the view model's scope (kind 0: an ActionViewModel's). */
class BackgroundActionCoroutine(
    @JvmField val viewModel: Any,
    @JvmField val profile: ConnectRequest,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel as ActionViewModel).onAction(profile)
    }
}
