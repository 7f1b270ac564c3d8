package unnamed

import com.belnenex.vpn.data.account.AccountApi

// AccountApi's calls with the converter as the Kotlin lambda its Kotlin callers pass, and the
// result typed by it (AccountApi is Java: its converter is a DispatchFunction, its result Any).

/** Sends the request; a 2xx body goes through converter. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> AccountApi.send(request: RequestHolder, converter: (String) -> T): ApiResult<T> =
    send(request, converter.asDispatch()) as ApiResult<T>

/** POSTs the JSON body to path without a token; a 2xx body goes through converter. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> AccountApi.postJson(path: String, body: String, converter: (String) -> T): ApiResult<T> =
    postJson(path, body, converter.asDispatch()) as ApiResult<T>

/** postJson as the auth requests name it. */
suspend fun <T> AccountApi.post(path: String, body: String, converter: (String) -> T): ApiResult<T> =
    postJson(path, body, converter)

private fun <T> ((String) -> T).asDispatch(): DispatchFunction =
    this as? DispatchFunction ?: object : DispatchFunction {
        override fun invoke(value: Any?): Any? = this@asDispatch(value as String)
    }
