package unnamed

import java.time.Instant

/** The peer counters of the engine's UAPI "get" text: newest handshake and bytes both ways. */
class HandshakeStats(val latestHandshake: Instant?, val bytesSent: Long, val bytesReceived: Long) {
    companion object {
        /** Null when the text has no peer. */
        fun parse(text: String): HandshakeStats? {
            var peers = 0
            var latest = 0L
            var latestNanos = 0L
            var sent = 0L
            var received = 0L
            var seconds = 0L
            for (line in text.lineSequence()) {
                val key = line.substringBefore('=', "")
                val value = line.substringAfter('=', "")
                when (key) {
                    "public_key" -> peers++
                    "last_handshake_time_sec" -> seconds = value.toLongOrNull() ?: 0L
                    "last_handshake_time_nsec" -> {
                        // A handshake time of 0 means the peer never completed one.
                        if (seconds > latest) {
                            latest = seconds
                            latestNanos = value.toLongOrNull() ?: 0L
                        }
                    }
                    "tx_bytes" -> sent += value.toLongOrNull() ?: 0L
                    "rx_bytes" -> received += value.toLongOrNull() ?: 0L
                }
            }
            if (peers == 0) return null
            val handshake = if (latest > 0L) Instant.ofEpochSecond(latest, latestNanos) else null
            return HandshakeStats(handshake, sent, received)
        }
    }
}
