/*
 * Runs one of three HTTP fetches against the repository's api as a suspend lambda that takes a
 * String and returns the decoded response. Each call to invoke goes through create, which makes a
 * copy that holds the String. invokeSuspend then works as a two-pass state machine. On the first
 * pass invoked is false, so it builds the URL and request and passes an ApiCallLambda to
 * CoroutineUtils.runSuspending, with itself as the continuation. If that call suspends, the
 * resumed pass finds invoked true and returns the delivered result. mode picks the path, the limit
 * bounds and the ResponseDecoder byte.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// mode selects the endpoint: 0 = balance, 1 = balance entries, otherwise open top-ups.
class BalanceFetchContinuation(
    val repository: BalanceRepository?,
    completion: Continuation<*>?,
    val mode: Byte,
) : SuspendLambdaBase(2, completion as Continuation<Any>?), Function2<String, Continuation<Unit>, Any?> {
    /**
     * Separates the request-issuing first pass from the resume pass, so a resume returns the
     * result instead of sending the request again.
     */
    var invoked: Boolean = false
    /**
     * Holds the String given to invoke, set by create. Each branch copies it into a local before
     * clearing it, because it is nulled ahead of the suspending call.
     */
    var argument: Any? = null

    /**
     * Each call gets a fresh instance, so invoked and argument never carry over between calls. The
     * Unit passed in stands as the initial result value.
     */
    override fun invoke(p1: String, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as BalanceFetchContinuation).invokeSuspend(Unit)
    }

    /**
     * Copies repository and mode but leaves invoked false, so every copy starts on the
     * request-issuing pass.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        val continuation = BalanceFetchContinuation(
            this.repository,
            completion as Continuation<Any>,
            this.mode.toByte()
        )
        continuation.argument = value
        return continuation
    }

    override fun invokeSuspend(obj: Any): Any? {
        // Compared by identity with what runSuspending returns, to tell a real suspension from an
        // immediate result.
        val coroutine_suspended = COROUTINE_SUSPENDED
        var obj2: Any? = obj
        when (this.mode) {
            0.toByte() -> {
                // Read before argument is cleared below. The resume pass reads it too but does not
                // use it.
                val value = this.argument as String?
                if (this.invoked) {
                    if (!this.invoked) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        obj2 = null
                    } else {
                        ResultUtils.throwOnFailure(obj2)
                    }
                } else {
                    ResultUtils.throwOnFailure(obj2)
                    val probeRepository = this.repository!!
                    val parser = probeRepository.api
                    this.argument = null
                    // Set before runSuspending because this object is passed as the continuation
                    // and may be resumed from inside that call.
                    this.invoked = true
                    // resolve returns null when the relative path cannot be resolved. That case is
                    // reported and yields a null result without sending any request.
                    val resolve = parser.baseUrl.resolve("v1/balance")
                    if (resolve != null) {
                        val request = InvoiceParser.buildRequest(resolve, value)
                        request.get()
                        obj2 = CoroutineUtils.runSuspending(
                            ApiCallLambda(
                                parser, ApiRequest(request), ResponseDecoder(parser, 2.toByte()), null, 2.toByte()
                            ),
                            this
                        )
                        // Returning the marker tells the caller that the result will come later
                        // through a resume, which re-enters with invoked true.
                        if (obj2 === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    } else {
                        ErrorReporter.report("bad API path v1/balance")
                        obj2 = null
                    }
                }
                // Either the immediate API result, null after a bad path, or on resume the
                // delivered value after throwOnFailure checked it.
                return obj2
            }

            1.toByte() -> {
                val value2 = this.argument as String?
                if (this.invoked) {
                    if (!this.invoked) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj2)
                } else {
                    ResultUtils.throwOnFailure(obj2)
                    val probeRepository2 = this.repository!!
                    val parser2 = probeRepository2.api
                    this.argument = null
                    this.invoked = true
                    // Building through newBuilder always yields a URL, so this branch has no
                    // bad-path case.
                    val newBuilder = parser2.baseUrl.newBuilder()
                    newBuilder.addPathSegments("v1/balance/entries")
                    // The limit value comes from IntMath.clamp with bounds 1 and 100. The open
                    // top-up branch uses 1 and 50.
                    newBuilder.addQueryParameter("limit", IntMath.clamp(20, 1, 100).toString())
                    val request2 = InvoiceParser.buildRequest(newBuilder.build(), value2)
                    request2.get()
                    var obj3 = CoroutineUtils.runSuspending(
                        ApiCallLambda(
                            parser2, ApiRequest(request2), ResponseDecoder(parser2, 0.toByte()), null, 2.toByte()
                        ),
                        this
                    )
                    if (obj3 === coroutine_suspended) {
                        obj3 = coroutine_suspended
                    }
                    return obj3
                }
                // Reached only on the resume pass: the value delivered by the API call, already
                // checked by throwOnFailure.
                return obj2
            }

            else -> {
                val value3 = this.argument as String?
                if (this.invoked) {
                    if (!this.invoked) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(obj2)
                } else {
                    ResultUtils.throwOnFailure(obj2)
                    val probeRepository3 = this.repository!!
                    val parser3 = probeRepository3.api
                    this.argument = null
                    this.invoked = true
                    val newBuilder2 = parser3.baseUrl.newBuilder()
                    newBuilder2.addPathSegments("v1/balance/topups/open")
                    newBuilder2.addQueryParameter("limit", IntMath.clamp(20, 1, 50).toString())
                    val request3 = InvoiceParser.buildRequest(newBuilder2.build(), value3)
                    request3.get()
                    var obj4 = CoroutineUtils.runSuspending(
                        ApiCallLambda(
                            parser3, ApiRequest(request3), ResponseDecoder(parser3, 1.toByte()), null, 2.toByte()
                        ),
                        this
                    )
                    if (obj4 === coroutine_suspended) {
                        obj4 = coroutine_suspended
                    }
                    return obj4
                }
                // Resume pass for open top-ups, returning the response decoded with
                // ResponseDecoder byte 1.
                return obj2
            }
        }
    }
}
