package unnamed

import com.belnenex.vpn.data.account.AccountApi
import java.util.Locale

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
