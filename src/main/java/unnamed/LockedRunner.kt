package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LockedRunner(
    val source: RunnerSource?,
) {
    private val mutex = Mutex()

    @Volatile
    private var counter: Long = 0L

    /** Runs [block] only while [session] still matches the current counter; without a session it runs unlocked. */
    suspend fun <T> withLock(session: LoginSession?, block: suspend () -> T): T? {
        if (session == null) return block()
        // Returns null once `runCounted` has moved the counter past the session's generation.
        return mutex.withLock { if (session.generation != counter) null else block() }
    }

    /**
     * The mutex is not reentrant, so calling `withLock` with a session inside `block` suspends
     * forever.
     */
    suspend fun <T> runCounted(block: suspend () -> T): T = mutex.withLock {
        counter += 1
        block()
    }

    companion object {
        init {
            LockedRunner(null)
        }
    }
}
