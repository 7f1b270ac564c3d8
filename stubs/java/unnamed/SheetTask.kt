package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in: merged Compose material3 suspend lambdas under a renamed name (kind 6: expand the
// sheet; nothing is animated, so it takes the expanded value at once).
class SheetTask(@JvmField val sheet: SheetState, continuation: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.anchoredState.currentValue.setValue(SheetValue.Expanded)
    }
}
