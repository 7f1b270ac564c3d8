package unnamed

import com.belnenex.vpn.awgnative.AwgNative
import java.time.Instant

/** A running AmneziaWG tunnel, by its engine handle. */
class TunnelState2(@JvmField val handle: Int) {
    @JvmField
    @Volatile
    var stopped = false

    /** The first handshake seen; the status notification waits for it. */
    @JvmField
    @Volatile
    var firstHandshake: Instant? = null

    fun close() {
        if (stopped) return
        stopped = true
        AwgNative.INSTANCE.turnOff(handle)
    }

    companion object {
        /** The traffic line of the status notification. */
        @JvmStatic
        fun statusText(state: TunnelState2): String {
            val stats = HandshakeStats.parse(AwgNative.INSTANCE.config(state.handle) ?: "")
            return "↓ " + (stats?.bytesReceived ?: 0L) + " B  ↑ " + (stats?.bytesSent ?: 0L) + " B"
        }
    }
}
