package unnamed

import java.time.Duration

/** How long the manager waits for a new tunnel's first handshake and for a reachability probe. */
class VpnTimeouts(
    val handshakeTimeout: Duration = Duration.ofSeconds(30),
    val reachabilityTimeout: Duration = Duration.ofSeconds(20),
)
