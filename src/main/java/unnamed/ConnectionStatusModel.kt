package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen that sends one request by name and shows its outcome. */
class ConnectionStatusModel(@JvmField val client: Client) {
    @JvmField
    val state = MutableStateFlow<Any?>(ScreenState(null, 0))

    /** Runs a request block (called with its continuation). */
    fun interface Client {
        fun execute(continuation: Continuation<*>, block: Any): Any?
    }
}

/** The request a [ConnectionStatusModel] sends (kind 0: the named request through its client). */
class StatusCall(@JvmField val client: ConnectionStatusModel.Client, @JvmField val name: String, continuation: Continuation<*>?, @JvmField val kind: Int) {
    @JvmField
    var sent = false
}
