package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation

/** The subscriptions screen's model as its actions reach it: the repository its subscription requests go through. */
class SubscriptionsViewModel(@JvmField val repository: Repository) : ViewModel() {
    class Repository(@JvmField val service: Service)

    class Service(@JvmField val api: Api)

    /** Sends one subscription request by id (called with its continuation). */
    fun interface Api {
        fun submit(id: String, continuation: Continuation<*>): Any?
    }
}
