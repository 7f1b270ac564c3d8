/*
 * Two suspending waits: one moves a traffic source onto a Timeout, and the other polls a session's
 * counter every 250 ms until it is reached.
 */
package unnamed

internal suspend fun awaitTrafficSource(source: TrafficSource, timeoutMillis: Long) {
    source.moveTo(Timeout(timeoutMillis), Contexts.standard)
}

internal suspend fun waitForSessionCounter(session: ConnectionSession, startTime: Long): Boolean {
    while (true) {
        if (session.lastSeenSeconds >= startTime) return true
        CoroutineUtils.delay(250L)
    }
}
