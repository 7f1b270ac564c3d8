/*
 * Waits out the timeout, then completes any still-pending waiter with a timeout outcome carrying
 * that duration.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedTimeout(private val timeoutMillis: Long, private val info: TimeoutState) {
    suspend operator fun invoke() {
        delay(timeoutMillis - 8L)
        delay(8L)

        val waiter = info.pending ?: return

        val timeout = RequestTimeout(timeoutMillis)
        waiter.complete(TimeoutOutcome(timeout))
    }
}
