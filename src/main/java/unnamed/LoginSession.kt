/*
 * Signs an account in with email and password, and signs it out. Login posts the normalized email,
 * password and device info, then maps success to a sign-in, a 403 unverified-email error to its
 * own result, other errors through the repository, and no connection to a network-unavailable
 * result. Logout drops local session state first, then tries to revoke the token.
 */
package unnamed

import com.belnenex.vpn.data.account.AccountApi
import java.util.Locale
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class LoginSession(private val accountManager: AccountRepository, private val email: String, private val password: String) {
    suspend fun invokeSuspend(): Any {
        return login()
    }

    private suspend fun login(): Any {

        val normalizedEmail = email.trim().lowercase(Locale.ROOT)

        val api = accountManager.api as AccountApi

        val body = AccountApi.buildLoginBody(normalizedEmail, password, accountManager.deviceInfo())
        val result = api.postJson("v1/auth/login", body) { AccountApi.parseSignedIn(it) }

        return when (result) {
            is ApiSuccess -> {
                val payload = result.value as SignedIn
                val token = payload.token
                val account = payload.account
                accountManager.runExclusive { accountManager.signIn(account, token, false) }
            }

            is ApiError -> {
                // an unverified address is reported as 403 with a dedicated error code
                if (result.code == 403 && result.error == "email_not_verified") {
                    EmailNotVerified(normalizedEmail)
                } else {
                    accountManager.toErrorResult(result)
                }
            }

            ApiUnreachable -> NetworkUnavailable
        }
    }
}

suspend fun logout(accountManager: AccountSessionManager): AuthCompleted {
    // The token is read under the refresh mutex before the cache is cleared, so it can still be
    // revoked afterwards.
    val token = accountManager.refreshMutex.withLock {
        val token = accountManager.cachedAccount?.token
        accountManager.invalidateCache()
        accountManager.stateFlow.value = AccountState.SignedOut(null)
        token
    }
    accountManager.notifier()
    accountManager.store.clear()
    if (token == null) return AuthCompleted
    // the server-side revocation is best effort and bounded by the request timeout
    withTimeoutOrNull(AccountSessionManager.REQUEST_TIMEOUT.toMillis()) {
        accountManager.revokeToken(token)
    }
    return AuthCompleted
}
