/*
 * Forwards each collected value into a send channel, tagged with the fixed limit as its index,
 * then yields before taking the next value.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class DispatchedResumer(
    val flow: SendChannel<IndexedValue<Any?>>,
    val limit: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        flow.send(IndexedValue(limit, value))
        // Lets other coroutines run between values.
        yield()
    }
}
