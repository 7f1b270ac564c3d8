/*
 * Drives the app's screens through SignedInApp, using one backend that the companion starts before
 * the class and stops after it. Since every test shares that backend, each one signs up its own
 * address. Each step taps or types by label, then waits with idle(predicate) until the printed
 * screen shows the text it expects. It then checks that text, and where it matters the state held
 * by repositories taken from app.graph providers. Assertions pass the printed screen as their
 * message, so a failure shows what was on screen. The tests cover subscription status, update and
 * delete; the servers sheet; DNS and MTU checks; theme, language and promo codes; diagnostics; and
 * the balance.
 */
package com.belnenex.vpn.ui

import android.app.LocaleManager
import android.content.Intent
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn
import unnamed.AccountSessionManager
import unnamed.BalanceRepository
import unnamed.EngineScope
import unnamed.InvoiceParser
import unnamed.ProbeFailure
import unnamed.SettingsRepository
import unnamed.SubscriptionManager
import unnamed.ThemeMode
import unnamed.UiNode
import unnamed.probe

/** The VPN and profile tabs' screens driven through MainActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
class ScreensJobTest {
    /** The tappable row that holds [label]. */
    private fun row(screen: UiNode, label: String): UiNode = generateSequence(screen.find(label)!!) { it.parent }.first { it.onClick != null }

    @Test
    fun subscriptionsShowTheirStatusUpdateAndDelete() {
        // A subscription of the user's own, served by this machine with its provider's user-info headers.
        var daysLeft = 10L
        // Port 0 makes the loopback server take a free port, which the subscription URL reads back
        // from served.address.port.
        val served = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler reads daysLeft on each request, so the test can change it between updates. A
        // negative value answers 503 with no body, since -1 tells HttpServer there is no body.
        served.createContext("/list") { exchange ->
            if (daysLeft < 0) return@createContext exchange.sendResponseHeaders(503, -1)
            // expire is in epoch seconds, set daysLeft days from now, so 10 shows as "10 days
            // left".
            val expire = Instant.now().plus(Duration.ofDays(daysLeft)).epochSecond
            // Upload 1,000,000,000 plus download 500,000,000 is 1,500,000,000 bytes used of a
            // 10,000,000,000 total, which shows as "Used 1.5 GB of 10 GB".
            exchange.responseHeaders.add("subscription-userinfo", "upload=1000000000; download=500000000; total=10000000000; expire=$expire")
            exchange.responseHeaders.add("profile-title", "My servers")
            exchange.responseHeaders.add("announce", "Maintenance tonight")
            val body = "trojan://secret@127.0.0.1:8444?security=tls&type=tcp#Mine\n".toByteArray()
            // The declared length equals the body's size, so the reply is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        served.start()
        // The finally block stops the server even when an assertion fails.
        try {
            val app = SignedInApp(backend, "subs@mail.example")
            val manager = app.graph.subscriptionManagerProvider.get() as SubscriptionManager
            // The import path: a subscription URL added to the list.
            runBlocking { manager.addSubscription("http://127.0.0.1:${served.address.port}/list", null, true) }
            // Its status card on the profile carries the provider's announcement.
            app.tap("Profile")
            // The announcement comes from the announce header of the fetch that addSubscription
            // made.
            assertTrue(app.screen().print(), app.idle { it.contains("Maintenance tonight") }.contains("Text \"Maintenance tonight\""))
            app.tap("VPN")
            app.tap("Connection settings")
            var screen = app.tap("Subscriptions")
            assertTrue(screen, screen.contains("Text \"My servers\""))
            assertTrue(screen, screen.contains("Text \"Used 1.5 GB of 10 GB\""))
            assertTrue(screen, screen.contains("Text \"10 days left\""))

            // The next fetch sets expire 40 days ahead, and Update now must replace the shown
            // status.
            daysLeft = 40
            app.tap("Update now")
            screen = app.idle { it.contains("40 days left") }
            assertTrue(screen, screen.contains("Text \"40 days left\""))
            // A failed update is stored and shown; the status it had stays.
            daysLeft = -1
            app.tap("Update now")
            screen = app.idle { it.contains("The last update failed") }
            assertTrue(screen, screen.contains("The last update failed") && screen.contains("Text \"40 days left\""))

            // The first Delete opens the confirmation, and the second taps its button, which has
            // the same label.
            screen = app.tap("Delete")
            assertTrue(screen, screen.contains("Text \"Delete this subscription and its servers?\""))
            screen = app.tap("Delete")
            assertTrue(screen, app.idle { it.contains("No subscriptions yet") }.contains("Text \"No subscriptions yet\""))
            // The manager's stored list is empty too, not just the screen.
            assertTrue(runBlocking { manager.subscriptions().first() }.isEmpty())
        } finally {
            served.stop(0)
        }
    }

    @Test
    fun theServersSheetSelectsAServerAutoAndFavourites() {
        // With paidMonths, SignedInApp signs up through a promo code, giving the account servers
        // to choose from.
        val app = SignedInApp(backend, "servers@mail.example", paidMonths = 1)
        // Auto at first: the home screen shows the server it picks.
        app.idle { it.contains("Text \"Change\"") }
        app.tap("Change")
        var screen = app.idle { it.contains("Local Trojan") }
        // Choosing a server closes the sheet: its Refresh label is gone and the home screen names
        // the choice.
        screen = app.tap("Local Trojan")
        // The sheet closes and the home screen shows the choice.
        assertFalse(screen, screen.contains("Text \"Refresh\""))
        assertTrue(screen, screen.contains("Text \"Local Trojan\""))

        app.tap("Change")
        // row climbs from the label to the first clickable ancestor, whose selected flag marks the
        // current choice.
        assertTrue(row(app.screen(), "TROJAN · 127.0.0.1").selected)
        assertTrue(row(app.screen(), "VLESS · 127.0.0.1").click("Add to favourites"))
        screen = app.idle { it.contains("Remove from favourites") }
        // A favourite comes first.
        assertTrue(screen, screen.indexOf("Local VLESS") < screen.indexOf("Local Shadowsocks"))
        assertTrue(screen, row(app.screen(), "VLESS · 127.0.0.1").find("Remove from favourites") != null)

        app.tap("Auto")
        // Choosing Auto clears the stored server id to null.
        assertEquals(null, (app.graph.serviceScopeProvider.get() as SettingsRepository).settings.value.selectedServerId)
        app.tap("Change")
        assertTrue(app.screen().print(), row(app.screen(), "The fastest available server").selected)
    }

    /** The chosen server gone with its subscription: the home screen shows Auto's pick, as the servers sheet does, so Connect has one. */
    @Test
    fun deletingTheChosenServersSubscriptionLeavesTheHomeScreenOnAutosPick() {
        val app = SignedInApp(backend, "gone@mail.example", paidMonths = 1)
        app.idle { it.contains("Text \"Change\"") }
        app.tap("Change")
        app.idle { it.contains("Local Trojan") }
        app.tap("Local Trojan")
        app.tap("Connection settings")
        app.tap("Subscriptions")
        // The first is the account's proxy subscription, the chosen server's; its AmneziaWG nodes stay.
        app.tap("Delete")
        app.tap("Delete")
        app.idle { !it.contains("Account servers") }
        app.tap("Back")
        val screen = app.tap("Back")
        // Two Backs return to the home screen, where the deleted server gives way to Auto's pick,
        // an AmneziaWG node.
        assertTrue(screen, screen.contains("Text \"Local node 1\""))
    }

    @Test
    fun connectionSettingsCheckTheDnsAndMtuAndTheEnginesReadThem() {
        val app = SignedInApp(backend, "dns@mail.example")
        app.tap("Connection settings")
        // "1.2.3" has only three parts, so it fails as a DNS address, and 1600 is above the 1500
        // maximum.
        app.type("DNS servers", "9.9.9.9, 1.2.3")
        app.type("MTU", "1600")
        var screen = app.tap("Save")
        assertTrue(screen, screen.contains("Text \"Invalid DNS address: 1.2.3\""))
        assertTrue(screen, screen.contains("Text \"MTU must be from 1280 to 1500\""))

        // An IPv4 address and an IPv6 address together pass, and 1400 lies within 1280 to 1500.
        app.type("DNS servers", "9.9.9.9, 2620:fe::fe")
        app.type("MTU", "1400")
        screen = app.tap("Save")
        assertTrue(screen, app.idle { it.contains("Saved") }.contains("Text \"Saved\""))
        val engines = runBlocking { (app.graph.engineScopeProvider.get() as EngineScope).store.data.first() }
        // The engines read the list split at commas, trimmed, and in the order typed.
        assertEquals(listOf("9.9.9.9", "2620:fe::fe"), engines.dnsServers)
        assertEquals(1400, engines.mtu)

        app.tap("Back")
        // Reopening the screen shows the saved values, so the fields are read back from storage.
        screen = app.tap("Connection settings")
        assertTrue(screen, screen.contains("OutlinedTextField = \"9.9.9.9, 2620:fe::fe\""))
        assertTrue(screen, screen.contains("OutlinedTextField = \"1400\""))
    }

    @Test
    fun settingsSetTheThemeTheLanguageAndAPromoCode() {
        val app = SignedInApp(backend, "settings@mail.example")
        app.tap("Profile")
        app.tap("Settings")
        app.tap("Dark")
        assertTrue(row(app.screen(), "Dark").selected)
        // The theme choice lands in SettingsRepository, and the language choice in the system's
        // per-app locales.
        assertEquals(ThemeMode.DARK, (app.graph.serviceScopeProvider.get() as SettingsRepository).settings.value.themeMode)

        app.tap("English")
        assertTrue(row(app.screen(), "English").selected)
        assertEquals("en", app.app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())

        app.type("Promo code", "NOPE")
        app.tap("Apply the code")
        // NOPE is unknown to the backend, so the reply shows as an error.
        var screen = app.idle { it.contains("does not work") }
        assertTrue(screen, screen.contains("Text \"This promo code does not work\""))

        // The code is registered on the backend first, worth one month, so applying it succeeds.
        backend.backend.addPromoCode("GIFT-1", 1)
        app.type("Promo code", "GIFT-1")
        app.tap("Apply the code")
        screen = app.idle { it.contains("applied") }
        assertTrue(screen, screen.contains("Text \"The promo code is applied\""))
    }

    @Test
    fun diagnosticsShowTheEngineChecksAndShareTheReport() {
        val app = SignedInApp(backend, "diag@mail.example")
        app.tap("Connection settings")
        app.tap("Diagnostics")
        var screen = app.idle { it.contains("Xray: ") }
        assertTrue(screen, screen.contains("Text \"AmneziaWG: library loaded, version"))
        assertTrue(screen, screen.contains("Text \"sing-box: library loaded"))
        // The Xray engine answers from XrayService, which the check binds.
        assertTrue(screen, screen.contains("Text \"Xray: Xray stand-in"))

        // A second run lists each check once.
        app.tap("Run the checks")
        // Waiting for the share row to be enabled as well ensures the second run has finished
        // before counting.
        screen = app.idle { it.contains("Xray: ") && row(app.screen(), "Share the report").enabled }
        // Splitting on "AmneziaWG: " gives one more piece than there are occurrences, so a size of
        // 2 means the line appears once.
        assertEquals(screen, 1, screen.split("AmneziaWG: ").size - 1)

        app.tap("Share the report")
        // Sharing starts a chooser whose wrapped intent carries the report as EXTRA_TEXT.
        val chooser = app.idle().let { shadowOf(app.app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val report = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(report, report.contains("AmneziaWG: library loaded"))
    }

    @Test
    fun theProfileShowsTheBalance() {
        val app = SignedInApp(backend, "balance@mail.example")
        // The account's balance: a top-up of 2.5 USDT that the test itself marks paid.
        val accounts = app.graph.accountSessionManagerProvider.get() as AccountSessionManager
        // The probe for 2500000 with "usdt-bsc" returns a ProbeFailure whose reason is the new
        // invoice. Once that invoice is marked paid, the balance shows as 2.5 USDT, so 2,500,000
        // units make 2.5.
        val repo = BalanceRepository(app.graph.invoiceParserProvider.get() as InvoiceParser, accounts::currentToken)
        val invoice = (runBlocking { repo.probe("2500000", "usdt-bsc") } as ProbeFailure<*>).reason as unnamed.Invoice
        backend.backend.markInvoicePaid(invoice.invoiceId)

        app.tap("Profile")
        val screen = app.idle { it.contains("2.5 USDT") }
        assertTrue(screen, screen.contains("Text \"balance@mail.example\""))
        assertTrue(screen, screen.contains("Text \"2.5 USDT\""))
    }

    companion object {
        /**
         * All tests in the class share this one backend.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun standIns() {
            backend = BackendStandIn.start().pointAppHere()
            // The keystore provider is installed once, alongside the backend, before any test
            // builds SignedInApp.
            AndroidKeyStoreProvider.install()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }
}
