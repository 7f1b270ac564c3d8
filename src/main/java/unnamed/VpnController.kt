package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** A VPN session controller: runs commands and exposes its tunnel's session events (called with their continuations). */
interface VpnController {
    val tunnel: Tunnel

    fun perform(command: VpnCommand, continuation: Continuation<*>): Any?

    interface Tunnel {
        fun session(): Session
    }

    interface Session {
        val events: Flow<Any?>
    }
}

/** A command for a [VpnController]. */
interface VpnCommand
