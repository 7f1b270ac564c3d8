/*
 * Saves a signed-in session through KeystoreSessionVault into session.bin, then loads it back with
 * a fresh vault and cipher. It also checks that a file the vault cannot open loads as no session
 * and is deleted.
 */
package unnamed

import android.app.Application
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreProvider

/** The signed-in session sealed in session.bin and restored from it at the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionVaultTest {
    private val file = File(RuntimeEnvironment.getApplication().noBackupFilesDir, "session.bin")

    @Before
    fun keystore() = AndroidKeyStoreProvider.install()

    @Test
    fun signedInSessionIsRestoredFromTheSealedVault() = runBlocking {
        val account = Account("acc-1", "user@example.org", AccountKind.EMAIL, true, "active", Instant.ofEpochSecond(1_800_000_000),
            true, "paid", Instant.ofEpochSecond(1_700_100_000), 48, arrayListOf("https://sub.example/awg", "https://sub.example/proxy"),
            10, 20, false, "https://help.example", "phone", null, null)
        // The verification time has a millisecond part, so the equality check below shows that the
        // vault keeps it.
        val session = ItemValue("token-1", account, Instant.ofEpochMilli(1_700_000_000_123), false)
        KeystoreSessionVault(file, KeystoreCipher()).save(session)
        // Reading the bytes as ISO-8859-1 would expose any plaintext, and the token must not
        // appear.
        assertFalse(String(file.readBytes(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("token-1"))

        // New vault and cipher objects are used, so restoring depends on nothing held by the first
        // pair.
        val restored = KeystoreSessionVault(file, KeystoreCipher()).load()!!
        assertEquals(session.token, restored.token)
        assertEquals(session.verifiedAt, restored.verifiedAt)
        assertEquals(account.accountId, restored.account.accountId)
        assertEquals(account.subscriptionUrls, restored.account.subscriptionUrls)
    }

    @Test
    fun anUnreadableVaultIsNoSessionAndIsRemoved() = runBlocking {
        file.parentFile!!.mkdirs()
        // The file has a prefix that looks right but carries no sealed payload that the cipher can
        // open.
        file.writeBytes(byteArrayOf(0, 19) + "belnenex.secrets.v1".toByteArray() + ByteArray(40))
        assertNull(KeystoreSessionVault(file, KeystoreCipher()).load())
        // The unreadable file is removed rather than left for the next start.
        assertFalse(file.exists())
    }
}
