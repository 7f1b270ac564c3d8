package unnamed

import java.time.Duration

/** Delay before reconnect attempt [delayFor]'s argument (1 for the first retry); null gives up. */
interface RetryPolicy {
    fun delayFor(attempt: Int): Duration?
}

/** Doubling delays from [base] up to [cap], for at most [maxAttempts] attempts. */
open class BackoffPolicy(
    val base: Duration = Duration.ofSeconds(1),
    val cap: Duration = Duration.ofSeconds(60),
    val maxAttempts: Int = 8,
) : RetryPolicy {
    override fun delayFor(attempt: Int): Duration? {
        if (attempt < 1 || attempt > maxAttempts) return null
        val doubled = base.multipliedBy(1L shl minOf(attempt - 1, 30))
        return if (doubled > cap) cap else doubled
    }
}

object DefaultRetryPolicy : BackoffPolicy()
