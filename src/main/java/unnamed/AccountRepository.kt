package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The account side as the auth screens' requests reach it; AccountSessionManager is it. */
interface AccountRepository {
    val api: Api
    val deviceInfo: () -> DeviceInfo
    val state: StateFlow<AccountState>

    fun toErrorResult(error: ApiError): ApiFailureInfo

    suspend fun runExclusive(block: suspend () -> ActionResult): ActionResult

    suspend fun signIn(account: Account, token: String, credentialsPending: Boolean): ActionResult
}
