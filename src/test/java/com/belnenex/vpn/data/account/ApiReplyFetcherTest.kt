/*
 * Runs ApiReplyFetcher directly on an HttpCall whose execute() returns or throws what each test
 * supplies, so no request leaves the test. fetch calls invokeSuspend once on the test thread and
 * returns what it produces. The converter passes the decoded value through unchanged unless a test
 * supplies its own. The tests check how an error status maps to ApiError, with and without the
 * error JSON in the body, and that a thrown IOException or a converter failure both become
 * ApiUnreachable.
 */
package com.belnenex.vpn.data.account

import android.app.Application
import java.io.IOException
import kotlin.Unit
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiError
import unnamed.ApiUnreachable
import unnamed.DispatchFunction
import unnamed.HttpCall
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.HttpResponse
import unnamed.RequestHolder
import unnamed.UrlBuilder

/** How ApiReplyFetcher maps an error reply, a lost answer and an unreadable body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiReplyFetcherTest {
    /**
     * The client and base URL only build the request; execute() is overridden, so nothing is sent.
     */
    private val api = AccountApi(HttpClient(HttpClientBuilder()), UrlBuilder().parse(null, "https://accounts.example/").build())
    private val request = RequestHolder(api.newRequest("v1/me", "token"))

    private fun fetch(converter: DispatchFunction = object : DispatchFunction {
        override fun invoke(value: Any?): Any? = value
    }, reply: () -> HttpResponse): Any? {
        val call = object : HttpCall(api.client, request) {
            override fun execute(): HttpResponse = reply()
        }
        // invokeSuspend is called with Unit and a null continuation, so the fetch runs straight
        // through on this thread.
        return ApiReplyFetcher(request, call, converter, null).invokeSuspend(Unit)
    }

    /**
     * Builds a real OkHttp Response for the same request, with an empty status message and the
     * given headers, and wraps it in HttpResponse.
     */
    private fun reply(code: Int, body: String, vararg headers: Pair<String, String>) = HttpResponse(
        Response.Builder().request(request.request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .apply { headers.forEach { header(it.first, it.second) } }
            .body(body.toResponseBody()).build()
    )

    @Test
    fun errorRepliesCarryTheBodysErrorOrTheStatus() {
        // When the body is the error JSON, its retry_after of 30 is used over the Retry-After
        // header's 99.
        assertEquals(ApiError(403, "account_blocked", "blocked by support", 30L),
            fetch { reply(403, """{"error":"account_blocked","message":"blocked by support","retry_after":30}""", "Retry-After" to "99") })
        // A body that is not the error JSON counts as absent: the status names the error and the
        // Retry-After header gives the wait.
        assertEquals(ApiError(503, "http_503", null, 120L), fetch { reply(503, "<html>busy</html>", "Retry-After" to "120") })
    }

    @Test
    fun noAnswerAndAnUnreadableReplyAreUnreachable() {
        // An IOException thrown by execute() gives the ApiUnreachable singleton, not an ApiError.
        assertSame(ApiUnreachable, fetch { throw IOException("connection reset") })
        val strict = object : DispatchFunction {
            override fun invoke(value: Any?): Any? = throw IllegalArgumentException("not the expected JSON")
        }
        // A 200 reply whose converter throws also counts as unreachable, so a body of the wrong
        // shape is never returned as success.
        assertSame(ApiUnreachable, fetch(strict) { reply(200, "{}") })
    }
}
