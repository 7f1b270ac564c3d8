/*
 * Delivers an event to each of the first size handlers in the list, wrapping it in a new Callback
 * with byte tag 8 each time.
 */
package unnamed

class HandlerDispatcher {
    val handlers = HandlerList(arrayOfNulls<EventHandler>(16))

    suspend fun dispatch(event: HandlerEvent) {
        val items = handlers.items
        val count = handlers.size
        for (i in 0 until count) {
            ProfileUtils.deliver(items[i] as EventHandler, Callback(event, 8.toByte()))
        }
    }
}
