package unnamed

import com.belnenex.vpn.data.account.AccountApi
import java.util.Locale
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class LoginSession(private val accountManager: AccountManager, private val email: String, private val password: String) {
    suspend fun invokeSuspend(): AuthResult {
        return login()
    }

    private suspend fun login(): AuthResult {

        val normalizedEmail = email.trim().lowercase(Locale.ROOT)

        val api = accountManager.api as AccountApi

        val body = AccountApi.buildLoginBody(normalizedEmail, password, accountManager.deviceInfo())
        val result = api.postJson("v1/auth/login", body) { AccountApi.parseSignedIn(it) }

        return when (result) {
            is ApiSuccess -> {
                val payload = result.value as SignedIn
                val token = payload.token
                val account = payload.account
                AccountManager.runSignIn { accountManager.signIn(account, token, false) }
            }

            is ApiError -> {
                // an unverified address is reported as 403 with a dedicated error code
                if (result.code == 403 && result.error == "email_not_verified") {
                    EmailNotVerified(normalizedEmail)
                } else {
                    AccountManager.errorResult(result)
                }
            }

            ApiUnreachable -> NetworkUnavailable
        }
    }
}

suspend fun deactivateSession(accountManager: AccountManager) {
    accountManager.mutex.withLock {
        accountManager.refreshJob.cancel(null)
        // The refresh job is cancelled even when there is no session or it is already inactive;
        // only then is nothing saved.
        val current = accountManager.session ?: return@withLock
        if (!current.isActive) return@withLock
        val updated = current.copy(isActive = false)
        // The store is saved before the in-memory session changes.
        accountManager.sessionStore.save(updated)
        accountManager.session = updated
        // The current enabled flag is kept; any state other than SignedInState counts as disabled.
        val enabled = (accountManager.state.value as? SignedInState)?.enabled ?: false
        accountManager.applySession(updated, enabled)
    }
}

suspend fun logout(accountManager: AccountManager): LoggedOut {
    // Only the session and state changes run under the mutex; disconnecting, clearing storage and
    // revoking happen after it is released.
    val token = accountManager.mutex.withLock {
        val token = accountManager.session?.token
        accountManager.clearSession()
        accountManager.refreshJob.cancel(null)
        accountManager.state.value = SignedOutState(null)
        token
    }
    accountManager.connection.disconnect()
    accountManager.storage.clear()
    accountManager.storage.selectAccount(null)
    // Local sign-out is already complete here, so a missing token only skips revocation.
    if (token == null) return LoggedOut
    // the server-side revocation is best effort and bounded by the request timeout
    withTimeoutOrNull(AccountManager.REQUEST_TIMEOUT.toMillis()) {
        accountManager.revokeToken(token)
    }
    return LoggedOut
}
