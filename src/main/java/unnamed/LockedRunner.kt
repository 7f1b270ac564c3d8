package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedRunner(
    val source: BaseUrlHolder?,
) {
    private val mutex = Mutex()

    @Volatile
    private var counter: Long = 0L

    /** The counter a caller notes before its work, to hand to [withLock] afterwards. */
    val generation: Long get() = counter

    /** Runs [block] only while [generation] still matches the current counter; without one it runs unlocked. */
    suspend fun <T> withLock(generation: Long?, block: suspend () -> T): T? {
        if (generation == null) return block()
        // Returns null once `runCounted` has moved the counter past the noted generation.
        return mutex.withLock { if (generation != counter) null else block() }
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
