package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The servers sheet's view model: the profiles as the database lists them (favourites first), the
 * selected server from the stored settings; select (or Auto), mark a favourite, refresh the account's
 * servers.
 */
class ServersViewModel(
    private val profiles: ProfileDao,
    private val settings: SettingsRepository,
    private val sync: AccountSubscriptionSync,
) : ViewModel() {
    private val refreshing = MutableStateFlow(false)

    @JvmField
    val state: StateFlow<ServerListState> =
        combine(profiles.observeAll().map { rows -> rows.map(DtoMappers::toServerConfig) }, settings.settings, refreshing) { servers, stored, busy ->
            val shown = servers
            ServerListState(shown, stored.selectedServerId?.takeIf { id -> shown.any { it.id == id } }, autoChoice(shown), busy)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ServerListState(emptyList(), settings.settings.value.selectedServerId, null, false))

    /** Chooses a server (null: Auto) and stores the choice. */
    fun select(id: String?) {
        viewModelScope.launch {
            val choose = SettingsTransform({ stored -> stored.copy(selectedServerId = id) }, 1)
            suspendCoroutineUninterceptedOrReturn<Any?> { settings.update(choose, it) }
        }
    }

    fun toggleFavorite(id: String) {
        val server = state.value.servers.firstOrNull { it.id == id } ?: return
        viewModelScope.launch { profiles.setFavorite(id, !server.favorite) }
    }

    /** Fetches the account's servers again. */
    fun refresh() {
        if (refreshing.value) return
        refreshing.value = true
        viewModelScope.launch {
            try {
                sync.refreshOnce()
            } finally {
                refreshing.value = false
            }
        }
    }

    companion object {
        /** Auto's pick: the enabled server with the lowest measured latency, else the first enabled one. */
        fun autoChoice(servers: List<ServerConfig>): ServerConfig? {
            val enabled = servers.filter { it.enabled }
            return enabled.filter { it.latency is Measurement }.minByOrNull { (it.latency as Measurement).millis } ?: enabled.firstOrNull()
        }
    }
}
