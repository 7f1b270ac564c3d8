package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The subscriptions screen's model: the stored subscriptions ([state]), updating one now through [manager], and
 * deleting one through [repository] (the delete confirmation, MultiTaskAction kind 17).
 */
class SubscriptionsViewModel(@JvmField val repository: Repository, private val manager: SubscriptionManager) : ViewModel() {
    class Repository(@JvmField val service: Service)

    class Service(@JvmField val api: Api)

    /** Sends one subscription request by id (called with its continuation). */
    fun interface Api {
        fun submit(id: String, continuation: Continuation<*>): Any?
    }

    private val busy = MutableStateFlow(false)

    /** The dialog open over the screen, or null; ResetCallback closes it. */
    @JvmField
    val dialog = MutableStateFlow<Any?>(null)

    @JvmField
    val state: StateFlow<SubscriptionsUiState> = combine(manager.subscriptions(), busy) { rows, updating ->
        SubscriptionsUiState(rows.map(DtoMappers::toSubscription), updating)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SubscriptionsUiState(emptyList<RawSubscription>(), false))

    /** Each subscription's status card (SuspendLambdaImpl variant 2), made again as the days left change. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val statuses: StateFlow<List<Subscription>> = (manager.subscriptions().transformLatest<List<SubscriptionRecord>, Any?> { rows ->
        collectStarted(manager.clock, rows.map(DtoMappers::toSubscription))
    } as Flow<List<Subscription>>).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Fetches the subscription again now; its servers and status become what it serves. */
    fun update(id: String) {
        if (busy.value) return
        busy.value = true
        viewModelScope.launch {
            try {
                manager.refresh(id)
            } finally {
                busy.value = false
            }
        }
    }
}
