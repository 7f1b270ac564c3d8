/*
 * Checks AccountSessionManager end to end. A session signed in through one manager is stored in a
 * keystore-encrypted file and the app database. A fresh manager then restores it, refreshes it
 * from the backend and reports its access. Blocking the account on the backend and refreshing must
 * sign out and leave nothing a later manager can load. manager() builds a new instance each time
 * over the same files, so every check after sign-in goes through persisted state.
 */
package unnamed

import android.app.Application
import com.belnenex.vpn.data.account.AccountApi
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreProvider
import stubs.server.BackendStandIn

/** The stored session is refreshed from v1/me, and a 403 account_blocked signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSessionManagerTest {
    private val standIn = BackendStandIn.start().pointAppHere()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One base URL holder is shared by the API, the sync coordinator and its runner.
     */
    private val baseUrl = BaseUrlHolder(UrlBuilder().parse(null, "https://accounts.example/").build())
    private val api = AccountApi(HttpClient(HttpClientBuilder()), baseUrl.baseUrl)
    private var disconnects = 0

    /**
     * The keystore provider is installed before each test because KeystoreCipher needs it.
     */
    @Before
    fun keystore() = AndroidKeyStoreProvider.install()

    @After
    fun stop() = standIn.stop()

    /** The manager with its parts as ServiceFactory binds them (0, 4, 6, 9). */
    private fun manager(): AccountSessionManager {
        val database = openAppDatabase(context)
        val cipher = KeystoreCipher()
        val settings = SyncCoordinator(database.subscriptionDao(), database.profileDao(), SecretStore(cipher, database.profileSecretDao()),
            baseUrl, context.getSharedPreferences("account", 0), LockedRunner(baseUrl))
        // The session is kept in session.bin under the no-backup directory, using the same cipher
        // instance as the secret store.
        val vault = KeystoreSessionVault(File(context.noBackupFilesDir, "session.bin"), cipher)
        return AccountSessionManager(api, vault, settings, { DeviceInfo("device-1", "Pixel") }, { disconnects++ })
    }

    @Test
    fun theSessionIsRefreshedAndABlockedAccountSignsOut() = runBlocking {
        val device = DeviceInfo("device-1", "Pixel")
        api.post("v1/auth/register", AccountApi.buildLoginBody("ada@mail.example", "long-secret", device), ResponseDecoder(14))
        val body = buildJsonObject {
            put("email", "ada@mail.example")
            put("code", standIn.backend.lastCode("ada@mail.example"))
            put("device_id", device.deviceId)
            put("device_name", device.deviceName)
        }.toString()
        val signedIn = (api.postJson("v1/auth/verify", body) { AccountApi.parseSignedIn(it) } as ApiSuccess<SignedIn>).value
        // A first manager signs in and stores the session, and is then dropped.
        manager().signIn(signedIn.account, signedIn.token, false)

        val restored = manager()
        // The new manager has only what the first one stored.
        restored.ensureSignedIn()
        val state = restored.state.value as AccountState.Account
        assertEquals("ada@mail.example", state.account.login)
        // The account has no subscription, so access is denied with NO_SUBSCRIPTION.
        assertEquals(AccessDenied(DenialReason.NO_SUBSCRIPTION), restored.checkAccountStatus())

        standIn.backend.blockAccount("ada@mail.example")
        // Refreshing with the account blocked signs out, and the check below confirms that a new
        // manager finds no stored account.
        restored.refreshAccount(true)
        assertTrue(restored.state.value is AccountState.SignedOut)
        assertNull(manager().loadAccount().first)
    }
}
