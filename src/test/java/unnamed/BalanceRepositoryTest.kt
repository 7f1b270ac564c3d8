/*
 * Tests BalanceRepository on its own by giving request a lambda in place of a network call, then
 * comparing the outcome object that each reply is mapped to.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a balance call's outcome reaches the screens: no session, the server's refusals, no answer, a call already running. */
class BalanceRepositoryTest {
    /**
     * The InvoiceParser gets no client or URL because every reply here comes from the test's
     * lambda.
     */
    private fun repository(token: String?) = BalanceRepository(InvoiceParser(null, null)) { token }

    @Test
    fun outcomesAsTheScreensReadThem() = runBlocking {
        var asked = false
        assertEquals(ProbeSignedOut, repository(null).request<Unit>(true) { asked = true; ApiSuccess(Unit) })
        // With no token, request returns ProbeSignedOut and never runs the lambda.
        assertEquals(false, asked)
        val repo = repository("token")
        // A 401 reply also ends as ProbeSignedOut, while other error replies pass through with all
        // four of their values.
        assertEquals(ProbeSignedOut, repo.request<Unit>(true) { ApiError(401, "unauthorized", null, null) })
        assertEquals(ProbeServerError(409, "invoice_limit", "too many", 30L),
            repo.request<Unit>(true) { ApiError(409, "invoice_limit", "too many", 30L) })
        assertEquals(ProbeOffline, repo.request<Unit>(true) { ApiUnreachable })
        assertEquals(ProbeFailure("ok"), repo.request<String>(true) { ApiSuccess("ok") })
    }

    @Test
    fun aSecondCallWhileOneRunsIsReportedOrSkipped() = runBlocking {
        val repo = repository("token")
        val started = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        val first = async { repo.request<String>(true) { started.complete(Unit); release.await(); ApiSuccess("first") } }
        started.await()
        // While the first call waits on release, a second call with true gets ProbePendingRequest
        // and one with false gets null; the first call then finishes normally.
        assertEquals(ProbePendingRequest, repo.request<String>(true) { ApiSuccess("second") })
        assertNull(repo.request<String>(false) { ApiSuccess("poll") })
        release.complete(Unit)
        assertEquals(ProbeFailure("first"), first.await())
    }
}
