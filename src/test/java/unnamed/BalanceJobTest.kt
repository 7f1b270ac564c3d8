/*
 * Runs one balance flow end to end over HTTP against BackendStandIn, which is started for each
 * test instance and switched on through pointAppHere. signIn registers an account, reads the code
 * back from the backend and verifies it to get a session token. BalanceRepository reads that token
 * through a lambda on every call. The test walks from an empty balance to a paid pack invoice.
 */
package unnamed

import android.app.Application
import com.belnenex.vpn.data.account.AccountApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStandIn

/** The balance and paying through the balance calls against the backend stand-in: balance, history, open top-ups, a pack top-up and its invoice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceJobTest {
    private val standIn = BackendStandIn.start().pointAppHere()

    @After
    fun stop() = standIn.stop()

    /**
     * Rebuilds the client from a default one so that each call gives up after 15 seconds rather
     * than blocking a failing test.
     */
    private fun client(): HttpClient {
        val builder = HttpClient(HttpClientBuilder()).newBuilder()
        builder.callTimeout = Durations.fromSeconds(15L)
        return HttpClient(builder)
    }

    private fun baseUrl() = BaseUrlHolder(UrlBuilder().parse(null, "https://accounts.example/").build()).baseUrl

    /** A confirmed account's session token, through AccountApi. */
    private suspend fun signIn(email: String): String {
        val device = DeviceInfo("device-1", "Pixel")
        val api = AccountApi(client(), baseUrl())
        // The registration reply is not checked; this call only makes the backend issue a code for
        // this email.
        api.post("v1/auth/register", AccountApi.buildLoginBody(email, "long-secret", device), ResponseDecoder(14))
        val body = buildJsonObject {
            put("email", email)
            put("code", standIn.backend.lastCode(email))
            put("device_id", device.deviceId)
            put("device_name", device.deviceName)
        }.toString()
        // The cast assumes verification succeeded; any other result fails the test with a
        // ClassCastException.
        return (api.postJson("v1/auth/verify", body) { AccountApi.parseSignedIn(it) } as ApiSuccess<SignedIn>).value.token
    }

    @Test
    fun balanceAndAPackTopUpWhoseInvoiceStaysUnpaidUntilPaid() = runBlocking {
        val token = signIn("pay@mail.example")
        val repo = BalanceRepository(InvoiceParser(client(), baseUrl())) { token }
        // A successful request comes back as ProbeFailure, with the decoded value in reason; a new
        // account starts at "0" with top-up allowed.
        val balance = (repo.request<BalanceSummary>(true) { repo.fetchOffer(it) } as ProbeFailure).reason
        assertEquals("0", balance.available)
        assertTrue(balance.topup!!.canPay)
        assertTrue((repo.request<CreditHistoryPage>(true) { repo.fetchPriceList(it) } as ProbeFailure).reason.items.isEmpty())

        val pack = Pricing.packPrice(3, balance.priceMonth)!!
        val created = (repo.probe(pack, "usdt-bsc") as ProbeFailure).reason
        assertEquals(InvoiceStatus.AWAITING_PAYMENT, created.status)
        assertEquals("bsc-mainnet", created.network)
        assertEquals("USDT", created.asset)
        assertEquals(pack, created.chosenMicroUsd)
        val open = (repo.request<InvoicePage>(true) { repo.fetchInvoices(it) } as ProbeFailure).reason
        assertEquals(listOf(created.invoiceId), open.invoices.map { it.invoiceId })

        // With false, request returns null instead of ProbePendingRequest while another call is
        // running, as BalanceRepositoryTest shows.
        val unpaid = (repo.request<Invoice>(false) { repo.fetchInvoice(it, created.invoiceId) } as ProbeFailure).reason
        assertEquals(InvoiceStatus.AWAITING_PAYMENT, unpaid.status)
        standIn.backend.markInvoicePaid(created.invoiceId)
        val paid = (repo.request<Invoice>(false) { repo.fetchInvoice(it, created.invoiceId) } as ProbeFailure).reason
        assertEquals(InvoiceStatus.PAID, paid.status)
        val history = (repo.request<CreditHistoryPage>(true) { repo.fetchPriceList(it) } as ProbeFailure).reason.items
        // After payment the history holds exactly one entry, a TOPUP tied to this invoice id.
        assertEquals(listOf(CreditKind.TOPUP to created.invoiceId), history.map { it.kind to it.invoiceId })
    }
}
