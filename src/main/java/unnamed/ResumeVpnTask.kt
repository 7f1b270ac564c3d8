/*
 * Restarts the tunnel when the service comes back after a relaunch, reading the stored settings
 * once and then taking one of three exits. If the caller asks for the user setting to be checked
 * and resuming is off, it emits a stopped event and stops the service. If no server id is stored,
 * it stops the service. Otherwise it asks the tunnel manager to connect, and stops the service
 * unless that reports ConnectStarted. ResumeVpnTask wraps the call as a suspend lambda over a
 * coroutine scope so that the service can launch it.
 */
package unnamed

import android.app.Service.STOP_FOREGROUND_REMOVE
import android.util.Log
import com.belnenex.vpn.vpn.AwgVpnService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Brings the tunnel back up after the service was relaunched, unless the
 * user turned that off or no server was ever selected.
 */
internal suspend fun resumeVpnTask(
            service: AwgVpnService,
            checkUserSetting: Boolean,
            reason: String,
    ) {
            // first() reads a single snapshot of the settings, so a change made while connecting
            // is not seen here.
            val settings =
                service.stateStore.store.data.first()
            // When checkUserSetting is false, resumeAfterRestart is ignored and only the stored
            // server id decides what happens.
            if (checkUserSetting && !settings.resumeAfterRestart) {
                val message = Redactor.redactSensitive(
                    "not resuming after $reason: the user turned that off",
                )
                Log.i("AwgVpnService", message)
                AppLogger.log('I', "AwgVpnService", message)
                // tryEmit does not suspend, and this is the only exit that emits an event, with
                // ProcessRestarted as its reason.
                service.runtime.events.tryEmit(
                    EngineStoppedEvent(TunnelStopReason.ProcessRestarted),
                )
                service.stopForeground(STOP_FOREGROUND_REMOVE)
                service.stopSelf()
                return
            }

            val id = settings.selectedServerId
            if (id == null) {
                val message = Redactor.redactSensitive(
                    "cannot resume after $reason: no server was " +
                        "ever selected",
                )
                Log.w("AwgVpnService", message)
                AppLogger.log('W', "AwgVpnService", message)
                service.stopForeground(STOP_FOREGROUND_REMOVE)
                service.stopSelf()
                return
            }

            val message = Redactor.redactSensitive("resuming after $reason")
            Log.i("AwgVpnService", message)
            AppLogger.log('I', "AwgVpnService", message)
            // Only ConnectStarted keeps the service running; every other outcome is logged by its
            // class name before the service stops.
            when (val outcome = service.tunnelManager.get().connect(id)) {
                is ConnectStarted -> Unit
                // The tunnel did not come up: give up and stop the service.
                else -> {
                    val message =
                        Redactor.redactSensitive(
                            "not resuming after $reason: " +
                                outcome::class.simpleName,
                        )
                    Log.w("AwgVpnService", message)
                    AppLogger.log('W', "AwgVpnService", message)
                    service.stopForeground(STOP_FOREGROUND_REMOVE)
                    service.stopSelf()
                }
            }
        }

/** The service's resume, as it launches it in its scope. */
class ResumeVpnTask(
    private val service: AwgVpnService,
    private val checkUserSetting: Boolean,
    private val reason: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resumeVpnTask(service, checkUserSetting, reason)
}
