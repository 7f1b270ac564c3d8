/*
 * Drives MainActivity's sign-in, registration, password reset, promo, sign-out and delete flows
 * through the Compose tree by typing and tapping labels, against a backend started once per class
 * before the application is built. When a test needs accounts, it seeds them straight through
 * AccountApi first. Then start builds the activity, type and tap act on the screen, and until
 * waits for a text by running the main looper, because requests complete on background threads.
 * Checks read the printed screen, AccountSessionManager's state and the codes the backend
 * recorded. The backend is shared by every test, so each test uses its own email address.
 */
package com.belnenex.vpn

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belnenex.vpn.data.account.AccountApi
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn
import unnamed.AccountKind
import unnamed.AccountSessionManager
import unnamed.ApiError
import unnamed.ApiSuccess
import unnamed.RequestHolder
import unnamed.send
import unnamed.SignedIn
import unnamed.postJson
import unnamed.AccountState
import unnamed.AppGraph
import unnamed.ComposeHost
import unnamed.DeviceInfo
import unnamed.ResponseDecoder
import unnamed.UiNode
import unnamed.post

/** The sign-in screens of MainActivity against the backend stand-in, driven as a user taps and types. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * The application Robolectric builds for the test; its generated component is the app graph
     * the helpers take AccountApi and AccountSessionManager from.
     */
    private val app = RuntimeEnvironment.getApplication() as BelnenexApp
    private val graph = app.generatedComponent() as AppGraph
    private lateinit var activity: Activity

    /**
     * Reads the activity's Compose tree anew on each call, so a find or print after a tap sees the
     * recomposed screen; start must have set activity first.
     */
    private fun screen(): UiNode = ComposeHost.of(activity)!!.screen()

    /**
     * NativeStandIns.install runs before the activity is built, then the helper waits for the
     * given text. The default "Log in" fits a signed-out start, while settings passes
     * "Disconnected", the VPN tab a signed-in session opens on.
     */
    private fun start(signedIn: String = "Log in") {
        NativeStandIns.install(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until(signedIn)
    }

    /** Signs in to a confirmed account (as its log-in would), then opens the settings from the profile tab. */
    private fun settings(email: String) {
        // The account is registered and confirmed from device-0, then logged in here as device-1,
        // so the session handed to the manager is a separate one.
        account(email, true)
        // The reply parsed to SignedIn; a refusal would not be an ApiSuccess, so the cast fails
        // and with it the test.
        val login = runBlocking {
            @Suppress("UNCHECKED_CAST")
            (api().postJson("v1/auth/login", AccountApi.buildLoginBody(email, "long-secret", DeviceInfo("device-1", "Pixel"))) {
                AccountApi.parseSignedIn(it)
            } as ApiSuccess<SignedIn>).value
        }
        // Signed in before the activity exists, so MainActivity opens past the log-in step.
        runBlocking { manager().signIn(login.account, login.token, false) }
        start("Disconnected")
        // From the VPN tab the profile tab leads to the settings screen; waiting for "Refresh the
        // account" makes sure settings has rendered before a test types into it.
        tap("Profile")
        tap("Settings")
        until("Refresh the account")
    }

    private fun api() = graph.apiClientProvider.get() as AccountApi

    private fun manager() = graph.accountSessionManagerProvider.get() as AccountSessionManager

    /** Runs the main looper until the screen shows [text] (requests run on background threads). */
    private fun until(text: String) {
        // A 20 second wall-clock budget; on timeout the check fails with the whole printed screen,
        // which shows what was there instead.
        val end = System.currentTimeMillis() + 20_000L
        while (screen().find(text) == null) {
            check(System.currentTimeMillis() < end) { "no \"$text\" on\n" + screen().print() }
            // Robolectric runs the main looper only when told, so results posted back from request
            // threads reach the UI only through this idle; the sleep gives those threads time to
            // finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun type(label: String, text: String) {
        // Fails with the printed screen when no field has this label; the idle lets the typed
        // state recompose before the next step.
        assertTrue(screen().print(), screen().type(label, text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(label: String) {
        // As with type, a missing label fails with the screen printed, and the idle runs the
        // click's handlers.
        assertTrue(screen().print(), screen().click(label))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signedInAs(email: String) {
        // Waits for "Disconnected", the first screen after a sign-in, then requires an Account
        // state whose login is the email; any other state fails the cast.
        until("Disconnected")
        val state = (graph.accountSessionManagerProvider.get() as AccountSessionManager).state.value
        assertEquals(email, (state as AccountState.Account).account.login)
    }

    /** An account registered (and, with [confirmed], confirmed) straight through the API. */
    private fun account(email: String, confirmed: Boolean) = runBlocking {
        // Every seeded account uses the password long-secret, the one the tests later type to log
        // in.
        val api = graph.apiClientProvider.get() as AccountApi
        val device = DeviceInfo("device-0", "Other phone")
        // The registration's result is not checked here; a refused one shows up as a later wait
        // that times out.
        api.post("v1/auth/register", AccountApi.buildLoginBody(email, "long-secret", device), ResponseDecoder(14))
        if (confirmed) {
            // The code is the one the backend last recorded for this address, so it confirms the
            // registration just made.
            val body = "{\"email\":\"$email\",\"code\":\"${backend.backend.lastCode(email)}\",\"device_id\":\"device-0\"}"
            api.post("v1/auth/verify", body, ResponseDecoder(14))
        }
    }

    @Test
    fun registerAndConfirmTheMailedCode() {
        // Registration leads to the code step, and the recorded code signs the user straight in
        // with no separate log-in.
        start()
        tap("Create an account")
        type("Email", "ada@mail.example")
        type("Password", "long-secret")
        tap("Create account")
        until("Confirm your email")
        type("Code from the email", backend.backend.lastCode("ada@mail.example"))
        tap("Confirm")
        signedInAs("ada@mail.example")
    }

    @Test
    fun logInToAnUnconfirmedAccountAsksForTheMailedCode() {
        // An unconfirmed account's log-in does not sign in; it opens the same code step
        // registration uses, and that code completes the sign-in.
        account("bob@mail.example", false)
        start()
        type("Email or login", "bob@mail.example")
        type("Password", "long-secret")
        tap("Log in")
        until("Confirm your email")
        type("Code from the email", backend.backend.lastCode("bob@mail.example"))
        tap("Confirm")
        signedInAs("bob@mail.example")
    }

    @Test
    fun resetThePasswordThenLogInWithTheNewOne() {
        // The reset ends on the log-in step with a notice; logging in there with the new password
        // shows the server took it.
        account("cy@mail.example", true)
        start()
        tap("Forgot the password?")
        type("Email", "cy@mail.example")
        tap("Send the code")
        until("Set the password")
        type("Code from the email", backend.backend.lastCode("cy@mail.example"))
        type("New password", "another-secret")
        tap("Set the password")
        until("The password is changed: log in with the new one")
        type("Email or login", "cy@mail.example")
        type("Password", "another-secret")
        tap("Log in")
        signedInAs("cy@mail.example")
    }

    /** The steps' refusals, by the form's own checks and by the server's error codes, each shown as its message. */
    @Test
    fun eachRefusalShowsItsMessage() {
        // Two confirmed accounts, the second blocked on the backend, give the log-in step a
        // wrong-password case and a blocked case.
        account("eve@mail.example", true)
        account("fay@mail.example", true)
        backend.backend.blockAccount("fay@mail.example")
        start()
        // Empty fields are refused by the form's own check, before any request.
        tap("Log in")
        until("Fill in all the fields")
        type("Email or login", "eve@mail.example")
        type("Password", "not-the-secret")
        tap("Log in")
        until("Wrong email or password")
        type("Email or login", "fay@mail.example")
        type("Password", "long-secret")
        tap("Log in")
        until("This account is blocked")

        // On registration the form rejects this address and then a password under 8 characters;
        // the third attempt reaches the server, which refuses an email it already holds.
        tap("Create an account")
        type("Email", "eve@mail")
        type("Password", "long-secret")
        tap("Create account")
        until("Enter a valid email")
        type("Email", "eve@mail.example")
        type("Password", "short")
        tap("Create account")
        until("The password needs at least 8 characters")
        type("Password", "long-secret")
        tap("Create account")
        until("This email already has an account")

        // Only the email changes, so the password already typed is reused for a fresh registration
        // that reaches the code step.
        type("Email", "gus@mail.example")
        tap("Create account")
        until("Confirm your email")
        // A code sure to be wrong: 000000, or 000001 when the recorded code happens to be 000000.
        type("Code from the email", "000000".takeIf { it != backend.backend.lastCode("gus@mail.example") } ?: "000001")
        tap("Confirm")
        until("The code is not right")
    }

    @Test
    fun aPromoCodeRegistersAPromoAccount() {
        // The code is added on the backend before the account exists.
        backend.backend.addPromoCode("SPRING-24", 1)
        settings("hal@mail.example")
        // The code is typed with spaces around it and still applies, so the spaces are trimmed
        // before the code is judged.
        type("Promo code", " SPRING-24 ")
        tap("Apply the code")
        until("The promo code is applied")
        // Read straight from the manager: the applied code turns the account into a PROMO one with
        // credentialsPending set.
        val promo = (manager().state.value as AccountState.Account)
        assertEquals(AccountKind.PROMO, promo.account.kind)
        assertTrue(promo.credentialsPending)
        // The same code applied a second time gets its own refusal.
        type("Promo code", "SPRING-24")
        tap("Apply the code")
        until("This promo code does not work")
    }

    @Test
    fun signOutEndsTheSessionHereAndOnTheServer() {
        start()
        tap("Create an account")
        type("Email", "ida@mail.example")
        type("Password", "long-secret")
        tap("Create account")
        until("Confirm your email")
        type("Code from the email", backend.backend.lastCode("ida@mail.example"))
        tap("Confirm")
        signedInAs("ida@mail.example")
        // Taken while signed in, so the server's revocation can be checked with this token after
        // the local sign-out.
        val token = manager().currentToken()!!
        tap("Profile")
        tap("Settings")
        tap("Sign out")
        // Back on the log-in step, not on the step the sign-in left.
        until("Log in")
        assertTrue(screen().print(), screen().find("Email or login") != null)
        assertTrue(manager().state.value is AccountState.SignedOut)
        // The server's revocation follows the local sign-out.
        val end = System.currentTimeMillis() + 10_000L
        // Sends GET v1/me with the old token until it gets an ApiError; the revocation may land
        // after the UI has signed out, so the loop allows 10 seconds and idles the main looper
        // meanwhile.
        while (runBlocking { api().send(RequestHolder(api().newRequest("v1/me", token).apply { get() })) { it } } !is ApiError) {
            check(System.currentTimeMillis() < end) { "the session still works on the server" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun deleteTheAccountWithItsPassword() {
        // Deletion asks for confirmation, then the password: the form refuses an empty one, the
        // server a wrong one, and the right one deletes the account and returns to log-in.
        settings("jo@mail.example")
        tap("Delete the account")
        until("Delete your account? This cannot be undone.")
        tap("Delete")
        until("Fill in all the fields")
        type("Password", "not-the-secret")
        tap("Delete")
        until("Wrong email or password")
        type("Password", "long-secret")
        tap("Delete")
        until("Log in")
        // Logging in to the deleted account afterwards gets the same refusal as a wrong password.
        type("Email or login", "jo@mail.example")
        type("Password", "long-secret")
        tap("Log in")
        until("Wrong email or password")
        // The device no longer holds the deleted account's data.
        assertNull(manager().settings.readSession())
    }

    /** A sign-out the server forces (the account blocked while signed in) says why on the log-in step. */
    @Test
    fun aBlockedAccountsForcedSignOutSaysWhy() {
        // Blocking the account while its session is open makes the app sign out by itself; the
        // test waits for the reason text, then requires the log-in fields.
        settings("kim@mail.example")
        backend.backend.blockAccount("kim@mail.example")
        until("the account is blocked")
        assertTrue(screen().print(), screen().find("Email or login") != null)
    }

    /** The log-in step after a sign-out, and the reset's code step after a password typed to log in, start with no password. */
    @Test
    fun noStepStartsWithAnOldPassword() {
        // Signs in through the form, so the password was typed into the log-in step, then signs
        // out and checks no printed node still holds it.
        account("lu@mail.example", true)
        start()
        type("Email or login", "lu@mail.example")
        type("Password", "long-secret")
        tap("Log in")
        signedInAs("lu@mail.example")
        tap("Profile")
        tap("Settings")
        tap("Sign out")
        until("Email or login")
        assertFalse(screen().print(), screen().print().contains("long-secret"))
        // A password typed on the log-in step must not carry over into the reset's code step.
        type("Password", "typed-secret")
        tap("Forgot the password?")
        type("Email", "lu@mail.example")
        tap("Send the code")
        until("Set the password")
        assertFalse(screen().print(), screen().print().contains("typed-secret"))
    }

    companion object {
        /**
         * Static, so one backend serves every test in the class.
         */
        private lateinit var backend: BackendStandIn

        /** Runs before Robolectric builds the application, so its HTTP client and keystore meet the stand-ins. */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            // Both must run before Robolectric creates the application, so its HTTP client and
            // keystore are built against them.
            backend = BackendStandIn.start().pointAppHere()
            AndroidKeyStoreProvider.install()
        }

        /**
         * Stops the backend after the class's last test.
         */
        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }
}
