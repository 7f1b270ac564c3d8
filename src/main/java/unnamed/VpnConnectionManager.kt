/*
 * Runs the session of a VPN tunnel. connect and disconnect check the profile, the account
 * preflight and the permission, then start or stop runConnection while holding the pendingEvents
 * mutex, which also guards the reconnectJob handle. runConnection loops: it waits for a network,
 * starts the engine, forwards engine events into a channel made for each attempt, waits for a
 * handshake with a timeout, then watches events until the engine stops, retrying with the backoff
 * policy's delays. Every state change goes through applyEvent, which folds an AsyncEvent into the
 * single stateFlow. dispatchAndAwait also reports the connected link to the engine.
 */
package unnamed

import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class VpnConnectionManager(
    val tunnel: TunnelEngine,
    val store: VpnStore,
    val accounts: AccountSessionManager,
    val vpnContext: VpnContext,
    val stateHolder: NetworkMonitor,
    val scope: CoroutineScope,
    val backoffPolicy: BackoffPolicy
) {

    val timeouts = VpnTimeouts()
    val defaultPolicy: RetryPolicy = DefaultRetryPolicy
    /**
     * Starts as IdleState; observers read it through the read-only state view below.
     */
    val stateFlow = MutableStateFlow<ConnectionState>(IdleState())
    val state: StateFlow<ConnectionState> = stateFlow.asStateFlow()
    /**
     * connect and disconnect both hold this lock while they swap reconnectJob, so a new run never
     * starts before the previous job has been cancelled and joined.
     */
    val pendingEvents = Mutex()
    var reconnectJob: Job? = null
    /**
     * Events passed through this lambda go through dispatchAndAwait, so a connected link is also
     * reported to the engine after each one.
     */
    val actionRunner: suspend (AsyncEvent) -> Unit = { event -> dispatchAndAwait(event) }

    init {
        // Launched once on the external scope at construction, not once for each connection.
        scope.launch { ReachabilityProbe(this@VpnConnectionManager, 3).run() }
    }

    /**
     * Only an AccessDenied status becomes a failure; any other status gives null, meaning the
     * caller may proceed.
     */
    suspend fun runPreflight(): PreflightFailure? {
        val result = accounts.checkAccountStatus()
        return (result as? AccessDenied)?.let { PreflightFailure(it.reason) }
    }

    /**
     * Reads events in order until one decides the result: Handshake or TunnelReady give a
     * completed handshake with its timestamp, EngineStoppedEvent gives a stop with its reason, and
     * any other event is skipped.
     */
    suspend fun awaitHandshake(events: Channel<EngineEvent>): HandshakeResult =
        withTimeoutOrNull(timeouts.handshakeTimeout.toMillis()) {
            var result: HandshakeResult? = null
            for (event in events) {
                result = when (event) {
                    is Handshake -> HandshakeCompleted(event.at)
                    is TunnelReady -> HandshakeCompleted(event.at)
                    is EngineStoppedEvent -> HandshakeStopped(event.reason)
                    else -> null
                }
                if (result != null) break
            }
            // If the channel closes before a deciding event, result stays null and the elvis below
            // reports a timeout, the same as when the time limit expires.
            result
        } ?: HandshakeTimedOut

    /**
     * Returns at once when a network is available. Otherwise it moves a Connecting state to the
     * WaitingForNetwork phase and suspends until the network flow emits AvailableNetwork.
     */
    suspend fun connectWhenReady() {
        if (stateHolder.network.value is AvailableNetwork) return
        applyEvent(AwaitingNetwork)
        stateHolder.network.first { it is AvailableNetwork }
        applyEvent(NetworkReturned)
    }

    /**
     * Each early return before the mutex leaves the running job alone, except a preflight failure,
     * which also disconnects a busy session. ConnectStarted means the job was launched, not that
     * the tunnel is up.
     */
    suspend fun connect(server: String): ConnectOutcome {
        val config = store.fetchProfile(server) ?: return ConnectFailed(ConfigNotFound)
        when (val check = tunnel.validate(config)) {
            is ConfigInvalid -> return ConnectFailed(check.failure)
            ConfigValid -> Unit
        }
        val preflightFailure = runPreflight()
        if (preflightFailure != null) {
            // A session that is still running is torn down before the failure is reported.
            if (stateFlow.value.isBusy()) disconnect()
            return ConnectFailed(preflightFailure)
        }
        if (!vpnContext.hasPermission()) return PermissionRequired
        pendingEvents.withLock {
            // Joining waits for the old run's NonCancellable tunnel.stop, so that stop cannot hit
            // the tunnel the new run is about to start.
            reconnectJob?.let { job ->
                job.cancel()
                job.join()
            }
            applyEvent(StartRequested(config))
            // Launched on the manager's scope, so the run outlives the caller of connect.
            reconnectJob = scope.launch { runConnection(config) }
        }
        return ConnectStarted
    }

    /**
     * For a connected session the state goes Connected, then Disconnecting, then
     * IdleState(UserRequested). tunnel.stop is called even when there is no job to cancel.
     */
    suspend fun disconnect() {
        pendingEvents.withLock {
            val job = reconnectJob
            reconnectJob = null
            applyEvent(StopRequested)
            if (job != null) {
                job.cancel()
                job.join()
            }
            tunnel.stop()
            applyEvent(StopCompleted)
        }
    }

    /**
     * The lambda may run more than once if another writer races it, so it only computes a value. A
     * state that no branch matches comes back unchanged, which drops events from a run that was
     * cancelled.
     */
    fun applyEvent(event: AsyncEvent) {
        stateFlow.update { current ->
            when (event) {
                is StartRequested -> Connecting(event.config, ConnectPhase.CheckingPermission, 0)
                StopRequested -> when (current) {
                    is Connecting, is ConnectedState -> Disconnecting(requireNotNull(current.config))
                    is FailedState, is IdleState -> IdleState(DisconnectReason.UserRequested)
                    else -> current
                }
                is TunnelStarting ->
                    if (current is Connecting) current.copy(phase = ConnectPhase.EstablishingTunnel) else current
                // The phases advance CheckingPermission, then EstablishingTunnel, then
                // WaitingForHandshake, but only while the state is Connecting.
                TunnelStarted ->
                    if (current is Connecting) current.copy(phase = ConnectPhase.WaitingForHandshake) else current
                is HandshakeDone -> when (current) {
                    is Connecting -> ConnectedState(
                        current.config,
                        event.at,
                        event.addresses,
                        VerifiedLink(event.at, LinkCheck.EngineHandshake)
                    )
                    is ConnectedState -> ConnectedState.withLink(current, VerifiedLink(event.at, LinkCheck.EngineHandshake))
                    else -> current
                }
                is HandshakeConfirmed ->
                    if (current is Connecting) {
                        // The link starts as UnknownLink. runConnection then skips its
                        // reachability check for this handshake.
                        ConnectedState(current.config, event.at, event.addresses, UnknownLink)
                    } else current
                is ReachabilityStarted ->
                    if (current is ConnectedState) {
                        ConnectedState.withLink(current, VerifiedLink(event.at, LinkCheck.ReachabilityCheck))
                    } else current
                is LinkLost ->
                    if (current is ConnectedState) ConnectedState.withLink(current, UnconfirmedLink(event.at)) else current
                // Example: a ConnectedState whose link is UnconfirmedLink goes to UnknownLink, and
                // one verified by a reachability check also drops to UnknownLink.
                LinkRestored ->
                    if (current is ConnectedState) {
                        val link = current.link
                        // A link the engine's handshake verified is not overridden by a restored link.
                        if (link is VerifiedLink && link.kind == LinkCheck.EngineHandshake) current
                        else ConnectedState.withLink(current, UnknownLink)
                    } else current
                is ConnectionFailed -> when (current) {
                    is Connecting -> FailedState(event.failure, current.config)
                    is ConnectedState -> FailedState(event.failure, current.config)
                    else -> current
                }
                is EngineStopped ->
                    if (current is IdleState) current
                    else IdleState(
                        when (event.reason.ordinal) {
                            // The reason's ordinal picks the result: 0 is Revoked, 1
                            // UserRequested, 2 ReconnectExhausted and 3 ProcessRestarted. Any
                            // other ordinal throws.
                            0 -> DisconnectReason.Revoked
                            1 -> DisconnectReason.UserRequested
                            2 -> DisconnectReason.ReconnectExhausted
                            3 -> DisconnectReason.ProcessRestarted
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                is ReconnectScheduled -> when (current) {
                    is Connecting -> current.copy(phase = ConnectPhase.Reconnecting, attempt = event.attempt)
                    is ConnectedState -> Connecting(current.profile, ConnectPhase.Reconnecting, event.attempt)
                    else -> current
                }
                is ReconnectGaveUp ->
                    if (current is Connecting || current is ConnectedState) {
                        // The failure carries the attempt count that was reached when the backoff
                        // policy gave up.
                        FailedState(ReconnectsExhausted(event.attempts), current.config)
                    } else current
                AwaitingNetwork ->
                    if (current is Connecting) current.copy(phase = ConnectPhase.WaitingForNetwork) else current
                // The state does not change here; the phase stays WaitingForNetwork until
                // TunnelStarting moves it to EstablishingTunnel.
                NetworkReturned -> current
                StopCompleted ->
                    if (current is Disconnecting) IdleState(DisconnectReason.UserRequested) else current
            }
        }
    }

    /** The default network came and went: the link of a connected tunnel is lost or back. */
    suspend fun onAvailabilityChanged(available: Boolean) =
        dispatchAndAwait(if (available) LinkRestored else LinkLost(Instant.now()))

    suspend fun checkReachability(): Boolean {
        // The state is read once. A link a reachability check verified counts as reachable without
        // probing again, a lost link counts as unreachable, and a probe that times out gives false.
        val connected = stateFlow.value as? ConnectedState ?: return false
        // A link verified by the engine handshake is probed again, with no extra timeout around
        // that probe.
        return when (val link = connected.link) {
            is VerifiedLink ->
                if (link.kind == LinkCheck.ReachabilityCheck) true else tunnel.checkReachability()
            is UnconfirmedLink -> false
            // One extra second on top of the probe's own timeout.
            else -> withTimeoutOrNull(timeouts.reachabilityTimeout.toMillis() + 1000L) {
                tunnel.checkReachability()
            } ?: false
        }
    }

    /**
     * The state is read again after the update, so the reported link is whatever is current then,
     * and nothing is reported unless the state is connected.
     */
    suspend fun dispatchAndAwait(event: AsyncEvent) {
        applyEvent(event)
        (stateFlow.value as? ConnectedState)?.let { connected ->
            tunnel.reportLink(connected.link)
        }
    }

    /**
     * The engine is stopped before the backoff delay, so the next attempt starts from a stopped
     * engine. Null means the policy gave up.
     */
    suspend fun retryWithBackoff(attempt: Int): Int? {
        tunnel.stop()
        return scheduleReconnect(attempt)
    }

    suspend fun runConnection(config: ServerConfig) {
        var attempt = 0
        try {
            // The loop ends only by a return or by cancellation; continue and the paths that fall
            // through start a new attempt.
            while (coroutineContext.isActive) {
                connectWhenReady()
                val preflightFailure = runPreflight()
                if (preflightFailure != null) {
                    applyEvent(ConnectionFailed(preflightFailure))
                    return
                }
                applyEvent(TunnelStarting())
                val events = Channel<EngineEvent>(Channel.BUFFERED)
                // UNDISPATCHED enters collect before tunnel.start is called, so events sent while
                // the engine starts can reach the channel.
                val forwarder = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    tunnel.events.collect { events.send(it) }
                }
                try {
                    when (val start = tunnel.start(config)) {
                        is EngineStarted -> {
                            applyEvent(TunnelStarted)
                            var handshakeConfirmed = false
                            when (val handshake = awaitHandshake(events)) {
                                is HandshakeCompleted -> applyEvent(HandshakeDone(handshake.at, start.addresses))
                                is HandshakeVerified -> {
                                    applyEvent(HandshakeConfirmed(handshake.at, start.addresses))
                                    handshakeConfirmed = true
                                }
                                is HandshakeStopped -> {
                                    if (shouldStop(handshake.reason)) {
                                        applyEvent(EngineStopped(handshake.reason))
                                        return
                                    }
                                    attempt = retryWithBackoff(attempt) ?: return
                                    continue
                                }
                                HandshakeTimedOut -> {
                                    attempt = retryWithBackoff(attempt) ?: return
                                    continue
                                }
                            }
                            // A completed handshake starts the attempt count over.
                            attempt = 0
                            // coroutineScope returns only after watchEvents and the reachability
                            // launch have both finished. A reachable probe marks the link as
                            // verified, and an unreachable one marks it lost.
                            val reason = coroutineScope {
                                if (!handshakeConfirmed) {
                                    launch {
                                        val reachable = checkReachability()
                                        dispatchAndAwait(if (reachable) ReachabilityStarted(Instant.now()) else LinkLost(Instant.now()))
                                    }
                                }
                                watchEvents(events)
                            }
                            if (shouldStop(reason)) {
                                applyEvent(EngineStopped(reason))
                                return
                            }
                            // Because attempt was reset to 0, a retry after a session that was
                            // established asks the policy for delayFor(1).
                            attempt = retryWithBackoff(attempt) ?: return
                        }
                        is ConnectFailure -> {
                            if (!isRetryable(start.failure)) {
                                applyEvent(ConnectionFailed(start.failure))
                                return
                            }
                            // Unlike the paths after the engine started, this retry does not stop
                            // the engine before waiting.
                            attempt = scheduleReconnect(attempt) ?: return
                        }
                    }
                } finally {
                    // The forwarder and the channel belong to this attempt only; they are torn
                    // down on return, continue and exceptions alike.
                    forwarder.cancel()
                    events.cancel()
                }
            }
        } finally {
            // NonCancellable lets the stop finish even when connect or disconnect has cancelled
            // this job.
            withContext(NonCancellable) {
                tunnel.stop()
            }
        }
    }

    /**
     * Example: attempt 2 asks delayFor(3). If that is null, ReconnectGaveUp(2) is applied and null
     * is returned. Otherwise ReconnectScheduled(3) is applied, the delay runs and 3 is returned.
     */
    suspend fun scheduleReconnect(attempt: Int): Int? {
        val next = attempt + 1
        val delayDuration = backoffPolicy.delayFor(next)
        if (delayDuration == null) {
            applyEvent(ReconnectGaveUp(attempt))
            return null
        }
        applyEvent(ReconnectScheduled(next))
        delay(delayDuration.toMillis())
        return next
    }

    /**
     * A handshake during the session applies HandshakeDone with no addresses. For a ConnectedState
     * only the link is replaced, so the addresses are kept.
     */
    suspend fun watchEvents(events: Channel<EngineEvent>): TunnelStopReason {
        for (event in events) {
            when (event) {
                is Handshake -> applyEvent(HandshakeDone(event.at, emptyList()))
                is EngineStoppedEvent -> return event.reason
                else -> Unit
            }
        }
        // Reached when the channel closes without a stop event.
        return TunnelStopReason.TunnelFailed
    }

    private companion object {
        fun isRetryable(failure: ConnectionFailure): Boolean = failure.retryable

        // Reasons that end the session instead of being retried.
        fun shouldStop(reason: TunnelStopReason): Boolean = when (reason.ordinal) {
            // Ordinals 0, 1 and 3 end the session, 2 is retried, and any other ordinal throws.
            0, 1 -> true
            2 -> false
            3 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
