/*
 * Checks VpnConnectionManager's connect rules with a scripted engine on virtual time. It covers
 * the backoff sequence, retries of start failures until the policy gives up, the handshake timeout
 * that stops and retries a started tunnel, and failures that end a connect at once. Each test
 * builds its manager through manager(), which puts the device on Wi-Fi and grants VPN consent
 * first. The manager's coroutines run in runTest's backgroundScope, so advanceTimeBy moves its
 * backoff and timeout clocks. The engine only answers start() from its script, so every state
 * change comes from those results and from elapsed time.
 */
package com.belnenex.vpn.vpn

import android.app.Application
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import unnamed.AccessDenied
import com.belnenex.vpn.DeviceHost
import com.belnenex.vpn.PaidAccess
import unnamed.BackoffPolicy
import unnamed.ConfigCheck
import unnamed.ConfigValid
import unnamed.ConnectFailed
import unnamed.ConnectFailure
import unnamed.ConnectPhase
import unnamed.ConnectResult
import unnamed.Connecting
import unnamed.DenialReason
import unnamed.EngineEvent
import unnamed.EngineStarted
import unnamed.FailedState
import unnamed.InvalidConfigError
import unnamed.NetworkMonitor
import unnamed.PreflightFailure
import unnamed.ProbeRepository
import unnamed.ReconnectsExhausted
import unnamed.ServerConfig
import unnamed.ServiceRefused
import unnamed.TunnelEngine
import unnamed.VpnConnectionManager

/** The connection manager's rules: backoff, retries, the handshake timeout, refusals. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnConnectionManagerRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val profile = VpnConnectionManagerTest.PROFILE
    /**
     * One access manager serves both the connection manager and the last test's signIn, so signing
     * in there changes what the next connect sees.
     */
    private val access = PaidAccess.manager(app)

    /** An engine whose starts give the scripted results and which reports nothing by itself. */
    private class ScriptedEngine(vararg results: ConnectResult) : TunnelEngine {
        // Once the script is used up, start() reports a ServiceRefused failure; the retry test
        // starts with an empty script and relies on that failure being retried.
        private val script = ArrayDeque(results.toList())
        var starts = 0
        var stops = 0
        // Nothing here emits to this flow, so no handshake ever arrives and a started tunnel waits
        // out the handshake timeout.
        override val events = MutableSharedFlow<EngineEvent>(extraBufferCapacity = 16)
        // Every config passes validation, so failures come only from start().
        override fun validate(config: ServerConfig): ConfigCheck = ConfigValid
        override suspend fun start(config: ServerConfig): ConnectResult {
            starts++
            return script.removeFirstOrNull() ?: ConnectFailure(ServiceRefused("refused"))
        }
        override suspend fun stop() {
            stops++
        }
        override suspend fun checkReachability(): Boolean = true
        override suspend fun getTunnelInfo(): Any? = null
    }

    private fun TestScope.manager(engine: TunnelEngine, policy: BackoffPolicy = BackoffPolicy()): VpnConnectionManager {
        DeviceHost.onWifi()
        // With a null prepare result VpnService.prepare reports that consent is already given, so
        // connect does not stop for the consent dialog.
        ShadowVpnService.setPrepareResult(null)
        return VpnConnectionManager(
            engine, VpnConnectionManagerTest.Store(VpnConnectionManagerTest.CONF), access, ProbeRepository(app),
            NetworkMonitor(app, backgroundScope), backgroundScope, policy,
        )
    }

    @Test
    fun backoffDoublesUpToItsCapThenGivesUp() {
        // Base 1 s, cap 5 s, 5 retries: the delays are 1, 2 and 4 s, then 8 and 16 are held at 5,
        // and a sixth attempt gets no delay.
        val policy = BackoffPolicy(Duration.ofSeconds(1), Duration.ofSeconds(5), 5)
        assertEquals(listOf(1L, 2L, 4L, 5L, 5L).map(Duration::ofSeconds), (1..5).map(policy::delayFor))
        assertNull(policy.delayFor(6))
    }

    @Test
    fun retryableStartFailuresAreRetriedAfterEachBackoffStepUntilThePolicyGivesUp() = runTest {
        val engine = ScriptedEngine()
        val manager = manager(engine, BackoffPolicy(Duration.ofSeconds(1), Duration.ofSeconds(60), 3))
        manager.connect(profile.id)
        // Runs the first start at virtual time zero; the empty script makes it fail.
        runCurrent()
        assertEquals(1, engine.starts)
        advanceTimeBy(999)
        assertEquals(1, engine.starts)
        // advanceTimeBy leaves tasks due exactly at the end time unrun, so the retry due at 1000
        // ms needs the clock to reach 1001.
        advanceTimeBy(2)
        assertEquals(2, engine.starts)
        // 2 s, then 4 s, then the policy gives up.
        advanceTimeBy(6_000)
        // Retries ran at 3000 and 7000 ms, both before 7001, making four starts; after the third
        // retry the policy has no further delay.
        assertEquals(4, engine.starts)
        advanceUntilIdle()
        assertEquals(FailedState(ReconnectsExhausted(3), profile), manager.state.value)
    }

    @Test
    fun aTunnelWithoutHandshakeIsStoppedAndRetriedAfterTheHandshakeTimeout() = runTest {
        // One scripted success and then no handshake event: at 29 999 ms the manager still waits,
        // and 2 ms later, past 30 000, it stops the engine and enters its first reconnect.
        val engine = ScriptedEngine(EngineStarted(emptyList()))
        val manager = manager(engine)
        manager.connect(profile.id)
        advanceTimeBy(29_999)
        assertEquals(ConnectPhase.WaitingForHandshake, (manager.state.value as Connecting).phase)
        advanceTimeBy(2)
        assertEquals(Connecting(profile, ConnectPhase.Reconnecting, 1), manager.state.value)
        assertEquals(1, engine.stops)
    }

    @Test
    fun aFailureThatIsNotRetryableOrDeniedAccessEndsTheConnect() = runTest {
        // Names the Address field as invalid; this error is not retried, so start runs once.
        val invalid = InvalidConfigError(listOf("Address"))
        val engine = ScriptedEngine(ConnectFailure(invalid))
        val manager = manager(engine)
        manager.connect(profile.id)
        runCurrent()
        assertEquals(FailedState(invalid, profile), manager.state.value)
        assertEquals(1, engine.starts)

        // An account that expired a minute ago: connect is refused before the engine, returning
        // the EXPIRED preflight failure while the start count stays at 1.
        access.signIn(PaidAccess.account(Instant.now().minusSeconds(60)), "token-1", false)
        assertEquals(ConnectFailed(PreflightFailure(DenialReason.EXPIRED)), manager.connect(profile.id))
        assertEquals(1, engine.starts)
    }
}
