/*
 * Pairs a coroutine scope with an action handler for use inside a pointer-input block. collect
 * loops over main-pass events forever, never returns, and ends only when its coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateCollector(
    private val scope: CoroutineScope,
    private val handler: ActionHandler
) {
    // Mouse hover only: entering starts the handler task, leaving dismisses it.
    suspend fun AwaitPointerEventScope.collect(): Nothing {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Only the first change's pointer type is checked; touch and stylus events are
            // ignored.
            if (event.changes[0].type == PointerType.Mouse) {
                if (event.type == PointerEventType.Enter) {
                    scope.launch(block = HandlerTask(handler, null, 2))
                } else if (event.type == PointerEventType.Exit) {
                    handler.dismiss()
                }
            }
        }
    }
}
