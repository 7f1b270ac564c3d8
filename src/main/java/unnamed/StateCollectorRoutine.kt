package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// When the timed wait runs out, the consumer is started and the release is awaited;
// the flow is reset to false however this ends.
internal suspend fun collectStates(
    new_proxy: CoroutineScope,
    old_proxy: CoroutineScopeHolder,
    new_holder: StateConsumer,
) {
    val pressed = MutableStateFlow(false)
    val timeout = old_proxy.settings().holdTimeout()
    val phase = EventPhase.Initial
    val first = Sessions.awaitFirst(old_proxy, 1)
    val kind = first.kind
    // Kinds other than 1 and 3 return before the timed wait.
    if (kind != 1 && kind != 3) return
    try {
        try {
            old_proxy.runWithTimeout(timeout, ProbeLoop(phase))
        } catch (e: WaitTimeoutException) {
            // UNDISPATCHED starts the collector in the current thread before the release is
            // awaited.
            new_proxy.launch(start = CoroutineStart.UNDISPATCHED) {
                collectTunnelState(pressed, new_holder)
            }
            val release = Sessions.awaitRelease(old_proxy, phase)
            release?.markHandled()
        }
    } finally {
        pressed.value = false
    }
}
