/*
 * Performs one of two account requests, chosen by the constructor: registration, or confirming a
 * password reset with a code. Both trim and lowercase the email and post a JSON body through the
 * repository's api, cast to AccountApi. Each maps the response to a result: success, an error
 * converted by the repository, or NetworkUnavailable when the server is unreachable.
 */
package unnamed

import com.belnenex.vpn.data.account.AccountApi
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Locale

/**
 * kind is 0 for reset confirmation and 1 for registration; code is set only for a reset.
 */
class AuthCoroutine private constructor(
    private val kind: Byte,
    private val repository: AccountRepository,
    private val email: String,
    private val code: String?,
    private val password: String
) {
    // Registration request.
    constructor(repository: AccountRepository, email: String, password: String) :
        this(1, repository, email, null, password)

    // Password reset confirmation.
    constructor(repository: AccountRepository, email: String, code: String, password: String) :
        this(0, repository, email, code, password)

    suspend operator fun invoke(): Any {
        return when (kind) {
            0.toByte() -> {
                val normalizedEmail = email.trim().lowercase(Locale.ROOT)
                val trimmedCode = code.orEmpty().trim()
                val body = buildJsonObject {
                    put("email", normalizedEmail)
                    put("code", trimmedCode)
                    // The password is sent as typed, with no trimming.
                    put("password", password)
                }.toString()
                val response = (repository.api as AccountApi)
                    .post("v1/auth/password/reset/confirm", body, ResponseDecoder(6))
                when (response) {
                    is ApiSuccess -> PasswordResetDone
                    is ApiError -> repository.toErrorResult(response)
                    ApiUnreachable -> NetworkUnavailable
                }
            }

            else -> {
                val normalizedEmail = email.trim().lowercase(Locale.ROOT)
                val response = (repository.api as AccountApi).post(
                    "v1/auth/register",
                    AccountApi.buildLoginBody(normalizedEmail, password, repository.deviceInfo()),
                    ResponseDecoder(14)
                )
                when (response) {
                    is ApiSuccess -> Registered(normalizedEmail)
                    is ApiError -> repository.toErrorResult(response)
                    ApiUnreachable -> NetworkUnavailable
                }
            }
        }
    }
}
