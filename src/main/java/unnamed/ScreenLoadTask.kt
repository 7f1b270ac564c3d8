package unnamed

import kotlinx.coroutines.CoroutineScope

/** The payments screen's reload (SwitchedActionTask kind 9): balance, methods, history and open top-ups for the current session. */
class ScreenLoadTask(private val model: PaymentMonitor, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        model.refreshPayment(model.gateway.generation)
        return Unit
    }
}
