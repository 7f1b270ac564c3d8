package com.belnenex.vpn

import android.os.Looper
import com.belnenex.vpn.ui.SignedInApp
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn
import unnamed.UiNode

/**
 * Paying as a user drives it: profile tab, balance, a 3-month pack, the invoice's payment instructions; it stays unpaid until paid,
 * then shows what it extended the paid time to, which the profile's subscription card shows too.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsScreenTest {
    private lateinit var screen: () -> UiNode

    @Test
    fun aPackTopUpShowsItsInstructionsAndTheMonitorSeesItPaid() {
        openBalance("payer@mail.example")
        assertTrue(screen().click("3 months"))
        shadowOf(Looper.getMainLooper()).idle()
        tapTopUpUntil(newInvoice("payer@mail.example"))
        waitFor("Awaiting payment")

        val shown = screen().print()
        assertTrue(shown, shown.contains("Send only on the BNB Smart Chain network"))
        assertTrue(shown, shown.contains("Text \"Amount: 9 USDT\""))
        assertTrue(shown, Regex("Text \"0x[0-9a-fA-F]{40}\"").containsMatchIn(shown))
        assertTrue(shown, shown.contains("Text \"Network\""))

        // Nothing pays it: polls later it still waits.
        repeat(3) { poll() }
        assertTrue(screen().print(), screen().print().contains("Awaiting payment"))

        backend.backend.markInvoicePaid(backend.backend.lastInvoiceId("payer@mail.example"))
        var polls = 0
        while (screen().find("Paid") == null) {
            check(++polls < 10) { "not paid on\n" + screen().print() }
            poll()
        }
        assertFalse(screen().print(), screen().print().contains("Send only on the BNB Smart Chain network"))
        // The paid invoice tells what its 3 months extended the paid time to; the profile's card of the account's servers shows it.
        assertTrue(screen().print(), Regex("Text \"Extended to [^\"]+\"").containsMatchIn(screen().print()))
        assertTrue(tap(screen(), "Back"))
        waitFor("90 days left")
        assertTrue(screen().print(), Regex("Text \"Valid until [^\"]+\"").containsMatchIn(screen().print()))
    }

    /** The amount field against the balance's bounds: what is no amount or out of bounds cannot be topped up; a comma is a point. */
    @Test
    fun typedAmountsOutOfBoundsOrNoAmountsCannotBeToppedUp() {
        openBalance("amounts@mail.example")
        for ((typed, message) in listOf("0.5" to "At least 1 USDT", "1000.000001" to "At most 1000 USDT", "0" to INVALID,
                "1.1234567" to INVALID, "ten" to INVALID)) {
            assertTrue(screen().type("Amount", typed))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(typed + "\n" + screen().print(), screen().find(message) != null)
            assertFalse(typed, topUp(screen())!!.enabled)
        }
        assertTrue(screen().type("Amount", "12,5"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen().print(), screen().find("1 month")!!.parent.selected)
        tapTopUpUntil(newInvoice("amounts@mail.example"))
        waitFor("Amount: 12.5 USDT")
    }

    /** The server's refusal reaches the screen as its kind's message: past the open top-ups limit, another is refused. */
    @Test
    fun aTopUpPastTheOpenLimitIsRefusedWithItsMessage() {
        openBalance("limit@mail.example")
        repeat(5) {
            tapTopUpUntil(newInvoice("limit@mail.example"))
            settle()
        }
        assertTrue(screen().print(), screen().find("Too many open top-ups") == null)
        tapTopUpUntil { screen().find("Too many open top-ups") != null }
    }

    /**
     * Taps Top up until [done]. A tap while the account poll's refresh (every 5 s) holds the balance calls is refused as
     * pending, so the button, once enabled again, is tapped again a second later: off the poll's beat. A tap while a
     * top-up runs is refused as pending too, so a retry never makes a second invoice.
     */
    private fun tapTopUpUntil(done: () -> Boolean) {
        var tapped = 0L
        until("answer to Top up", { if (System.currentTimeMillis() - tapped > 1_000 && tap(screen(), "Top up")) tapped = System.currentTimeMillis() }, done)
    }

    /** Whether the backend has made an invoice for [email] since this was asked (before the app shows it). */
    private fun newInvoice(email: String): () -> Boolean {
        val before = backend.backend.lastInvoiceId(email)
        return { backend.backend.lastInvoiceId(email) != before }
    }

    /** Signs in, starts MainActivity and opens the balance screen from the profile tab, once it has loaded. */
    private fun openBalance(email: String) {
        val app = SignedInApp(backend, email)
        screen = app::screen
        waitFor("Profile")
        assertTrue(screen().click("Profile"))
        waitFor("Balance")
        assertTrue(screen().click("Balance"))
        waitFor("3 months")
        settle()
    }

    private fun topUp(node: UiNode): UiNode? =
        if (node.onClick != null && node.label() == "Top up") node else node.children.firstNotNullOfOrNull { topUp(it) }

    /** The monitor's next poll: it waits at least 10 s on the main looper's clock. */
    private fun poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        settle()
    }

    /** Lets the app's calls answer (on other threads) and their results land on the main looper. */
    private fun settle() {
        repeat(40) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper until the screen shows the text. */
    private fun waitFor(text: String) = until("\"$text\"") { screen().find(text) != null }

    /** Runs the main looper until [done] (the app's calls answer on other threads), doing [step] each round. */
    private fun until(what: String, step: () -> Unit = {}, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what on\n" + screen().print() }
            step()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Taps the clickable node with this label (the top-up heading has the button's text too). */
    private fun tap(node: UiNode, label: String): Boolean {
        if (node.onClick != null && node.enabled && node.label() == label) return node.click(label)
        return node.children.any { tap(it, label) }
    }

    companion object {
        private const val INVALID = "Enter an amount such as 10 or 10.5"
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun standIns() {
            backend = BackendStandIn.start().pointAppHere()
            AndroidKeyStoreProvider.install()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }
}
