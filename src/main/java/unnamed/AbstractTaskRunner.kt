/*
 * Runs a suspending block in a child coroutineScope with running set meanwhile; runAll calls run
 * on each of a wrapper's items, cast to Failure2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal abstract class AbstractTaskRunner(
    val source: SourceHolder,
    val scope: suspend CoroutineScope.() -> Unit,
    var handler: BufferUtil,
) {
    private val queue = AbstractSeekBarHelper()
    private var running = false

    companion object {
        fun runAll(wrapper: SourceWrapper) {
            wrapper.items.forEach { (it as Failure2).run() }
        }
    }

    suspend fun execute(block: suspend CoroutineScope.() -> Unit) {
        running = true
        // coroutineScope returns only after block and every child it launches have finished.
        coroutineScope { block() }
        running = false
    }
}
