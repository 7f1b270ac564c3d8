package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnenex.vpn.R
import java.time.Instant
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home screen's view model (Hilt key e11): the connection manager's state with the chosen
 * server (or Auto's pick), the account's subscription and the running tunnel's traffic; the
 * connect button, and the VPN consent it may need first.
 */
class DeviceViewModel(
    private val manager: VpnConnectionManager,
    settings: ChainContinuation,
    private val profiles: VpnStore,
    private val accounts: AccountSessionManager,
    servers: Flow<List<ProfileRecord>>,
) : ViewModel() {
    private val requestChannel = Channel<VpnRequest>(Channel.BUFFERED)

    /** What the screen is asked to do: request the VPN consent, or show a message. */
    val requests: Flow<VpnRequest> = requestChannel.receiveAsFlow()

    // With no server chosen (Auto), or the chosen one gone with its subscription, the one Auto picks from the stored
    // servers, as the servers sheet shows it.
    private val selected = combine(settings.data, servers) { stored, rows ->
        stored.selectedServerId?.let { profiles.fetchProfile(it) } ?: ServersViewModel.autoChoice(rows.map(DtoMappers::toServerConfig))
    }

    private val subscription = accounts.state.map { state ->
        if (state !is AccountState.Account) {
            null
        } else {
            // The status of the session as it stands: a refresh here would publish a new state and map it again, without end.
            val access = SubscriptionPolicy.resolveStatus(accounts.loadAccount().first, Instant.now())
            SubscriptionInfo(
                when {
                    access is AccessGranted -> SubscriptionStatus.ACTIVE
                    (access as AccessDenied).reason == DenialReason.EXPIRED -> SubscriptionStatus.EXPIRED
                    else -> SubscriptionStatus.UNKNOWN
                },
            )
        }
    }

    // The counters are read once a second while a tunnel is up: sing-box reports them as they are,
    // the AmneziaWG engine as its peers' byte counts and latest handshake.
    private val traffic = manager.state.flatMapLatest { state ->
        if (state !is ConnectedState) {
            flowOf<TrafficStats?>(null)
        } else {
            flow {
                while (true) {
                    emit(
                        when (val info = manager.tunnel.getTunnelInfo()) {
                            is TrafficStats -> info
                            is HandshakeStats ->
                                TrafficStats(info.bytesReceived, info.bytesSent, info.latestHandshake, state.since, Instant.now())
                            else -> null
                        },
                    )
                    delay(1000)
                }
            }
        }
    }

    @JvmField
    val uiState: StateFlow<DeviceUiState> =
        combine(manager.state, selected, subscription, traffic) { connection, server, badge, counters ->
            DeviceUiState(connection, ServerSelection(badge != null, server), badge, counters)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DeviceUiState(manager.state.value, ServerSelection(false, null), null, null),
        )

    /** The connect orb: cancels or ends a session that is starting or up, else connects. */
    fun onPrimaryButtonClick() {
        when (manager.state.value) {
            is Connecting, is ConnectedState -> viewModelScope.launch { manager.disconnect() }
            is Disconnecting -> Unit
            else -> connect()
        }
    }

    /** The VPN consent is there: connect. */
    fun onPermissionGranted() = connect()

    fun onPermissionDenied() {
        requestChannel.trySend(ConnectMessage(R.string.vpn_permission_denied))
    }

    private fun connect() {
        val server = uiState.value.serverSelection.selected ?: return
        viewModelScope.launch {
            when (val outcome = manager.connect(server.id)) {
                PermissionRequired -> requestChannel.send(VpnPermissionRequest)
                is ConnectFailed -> requestChannel.send(ConnectMessage(ChannelsUtil.messageRes(outcome.failure)))
                else -> Unit
            }
        }
    }
}
