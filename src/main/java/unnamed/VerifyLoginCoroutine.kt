/*
 * Runs one of three suspending jobs chosen by kind, with each public constructor packing its
 * arguments into context, holder and owner in its own slot order. Kind 0 signs out, kind 1
 * verifies an email login code through the account API, and kind 2 waits for settings to go idle
 * before releasing an input gate.
 */
package unnamed

import com.belnenex.vpn.data.account.AccountApi
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Slot order differs per kind, so each branch must cast exactly the fields its matching
 * constructor filled.
 */
internal class VerifyLoginCoroutine private constructor(
    private val kind: Byte,
    private val context: Any?,
    private val holder: Any?,
    private val owner: Any?,
) {

    constructor(owner: AccountSessionManager, email: String, code: String) : this(1, email, code, owner)

    constructor(owner: AccountSessionManager) : this(0, null, owner, null)

    constructor(gate: InputGate, settings: SettingsStore, mode: Mode) : this(2, gate, mode, settings)

    suspend operator fun invoke(): Any {
        return when (kind) {
            0.toByte() -> {
                val manager = holder as AccountSessionManager
                // Cache invalidation and the SignedOut state change happen together under
                // refreshMutex; settings are flushed and the store cleared after the lock is
                // released.
                manager.refreshMutex.withLock {
                    manager.invalidateCache()
                    manager.stateFlow.value = AccountState.SignedOut(null)
                }
                manager.settings.flushStore()
                manager.store.clear()
                AuthCompleted
            }

            1.toByte() -> {
                val manager = owner as AccountSessionManager
                val client = manager.api as AccountApi
                // The email is trimmed and lowercased and the code only trimmed before both go
                // into the JSON body with the device id and name.
                val email = (context as String).trim().lowercase()
                val code = (holder as String).trim()
                val device = manager.deviceInfo()
                val body = buildJsonObject {
                    put("email", email)
                    put("code", code)
                    put("device_id", device.deviceId)
                    put("device_name", device.deviceName)
                }.toString()
                when (val result = client.postJson("v1/auth/verify", body) { AccountApi.parseSignedIn(it) }) {
                    is ApiSuccess -> {
                        val token = result.value.token
                        val account = result.value.account
                        manager.runExclusive { manager.signIn(account, token, false) }
                    }
                    is ApiError -> AccountSessionManager.toFailure(result)
                    ApiUnreachable -> NetworkUnavailable
                }
            }

            else -> {
                val mode = holder as Mode
                val settings = owner as SettingsStore
                val gate = context as InputGate
                try {
                    // Waits at most 1500 ms; on timeout the finally block still releases the gate,
                    // unless mode is PreventUserInput, before the timeout exception propagates.
                    withTimeout(1500L) {
                        settings.awaitIdle()
                    }
                } finally {
                    if (mode != Mode.PreventUserInput) {
                        gate.release()
                    }
                }
                Unit
            }
        }
    }
}
