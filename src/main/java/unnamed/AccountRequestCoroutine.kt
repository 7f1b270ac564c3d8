/*
 * Runs one of two account calls as a hand-written suspend state machine, chosen by variant.
 * Variant 0 sends an authenticated DELETE to v1/account with accountId as the password field.
 * Variant 1 posts a trimmed code with the device id and name to v1/auth/promo-register. invoke
 * builds a fresh copy for each call and starts invokeSuspendRaw, whose label records which
 * suspension point a resume returns to. Both paths map a non-success ApiResult the same way and,
 * on success, chain a second suspending call whose result becomes the coroutine's result.
 */
package unnamed

import com.belnenex.vpn.data.account.AccountApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * accountId holds the password for variant 0 and the promo code for variant 1.
 */
class AccountRequestCoroutine(
    @JvmField val accountSource: AccountSessionManager,
    @JvmField val accountId: String,
    continuation: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : RawResultSuspendLambda(1, continuation), Function1<Any?, Any?> {

    /**
     * label is 0 before the first request, 1 while awaiting the request's ApiResult, and 2 while
     * awaiting the follow-up call; any other value on entry throws.
     */
    @JvmField
    var label: Byte = 0

    /**
     * A new instance is bound to the given completion, so each call starts at label 0. A variant
     * of 0 stays 0, and any nonzero byte becomes 1.
     */
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        val completion = value as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> AccountRequestCoroutine(accountSource, accountId, completion, 0).invokeSuspendRaw(unit)
            else -> AccountRequestCoroutine(accountSource, accountId, completion, 1).invokeSuspendRaw(unit)
        }
    }

    override fun invokeSuspendRaw(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val token = accountSource.currentToken()
                            ?: return ApiFailureInfo(401, "unauthorized", null, null)
                        val api = accountSource.api
                        val password = accountId
                        // label is set before the call so that, if the request suspends, the
                        // resume enters branch 1 with the response in result.
                        label = 1
                        val client = api as AccountApi
                        val request = client.newRequest("v1/account", token)
                        val fields = LinkedHashMap<String, JsonElement>()
                        fields["password"] = JsonPrimitive(password)
                        val body = JsonObject(fields).toString()
                        request.method("DELETE", RequestBodyFactory.create(body, AccountApi.JSON_MEDIA_TYPE))
                        // The send runs with this as its continuation. A COROUTINE_SUSPENDED
                        // return is passed up; otherwise outcome already holds the response and
                        // control falls through to the shared handling below.
                        outcome = suspend { client.send(RequestHolder(request), ResponseReader(3.toByte())) }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // ApiError becomes AccountSessionManager.toFailure and ApiUnreachable becomes
                // NetworkUnavailable. Any other non-success result is logged and yields null.
                val response = outcome as ApiResult<*>
                if (response !is ApiSuccess) {
                    if (response is ApiError) {
                        return AccountSessionManager.toFailure(response)
                    }
                    if (response == ApiUnreachable) {
                        return NetworkUnavailable
                    }
                    Logger.error()
                    return null
                }
                // After a successful delete, VerifyLoginCoroutine runs, and its value is the final
                // result, returned either here or through branch 2 on resume.
                val followUp = VerifyLoginCoroutine(accountSource)
                label = 2
                outcome = suspend { followUp() }.startCoroutineUninterceptedOrReturn(this)
                if (outcome == suspended) {
                    return suspended
                }
                return outcome
            }
            else -> {
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val api = accountSource.api
                        // The code sent is accountId.trim() as a string, alongside the device id
                        // and name.
                        val code = accountId.trim().toString()
                        // deviceInfo is invoked on each attempt and cast to DeviceInfo for its id
                        // and name.
                        val device = accountSource.deviceInfo.invoke() as DeviceInfo
                        label = 1
                        val client = api as AccountApi
                        val fields = LinkedHashMap<String, JsonElement>()
                        fields["code"] = JsonPrimitive(code)
                        fields["device_id"] = JsonPrimitive(device.deviceId)
                        fields["device_name"] = JsonPrimitive(device.deviceName)
                        outcome = suspend { client.postJson(
                            "v1/auth/promo-register",
                            JsonObject(fields).toString(),
                            ResponseReader(15.toByte()),
                        ) }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This is the same mapping as the delete path; only ApiSuccess reaches the
                // registration step.
                val response = outcome as ApiResult<*>
                if (response !is ApiSuccess) {
                    if (response is ApiError) {
                        return AccountSessionManager.toFailure(response)
                    }
                    if (response == ApiUnreachable) {
                        return NetworkUnavailable
                    }
                    Logger.error()
                    return null
                }
                val registration = response.value as PromoRegistration
                // The registration's token and account are stored as the new session, with its
                // credentials (the identifier) still to be saved by the user.
                val identifier = registration.identifier
                val account = registration.account
                label = 2
                // On this path the third argument to signIn is true, and whatever signIn returns
                // is the coroutine's result.
                outcome = suspend { accountSource.signIn(account, registration.token, true) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome == suspended) {
                    return suspended
                }
                return outcome
            }
        }
    }
}
