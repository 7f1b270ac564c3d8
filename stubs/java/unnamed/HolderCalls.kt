package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

// Stand-in: library calls the merged lambdas make as top-level functions: Compose's snapshotFlow
// collected into an update (collectWith) and kotlinx.coroutines' runBlocking (blockOn).

@Suppress("UNCHECKED_CAST")
suspend fun collectWith(reader: () -> Any?, update: suspend (Any?) -> Unit) {
    snapshotFlow { reader() }.collect { update(it) }
}

@Suppress("UNCHECKED_CAST")
fun blockOn(context: CoroutineContext, block: Any): Any? = runBlocking(context, block as suspend CoroutineScope.() -> Any?)
