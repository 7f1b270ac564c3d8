/*
 * Saves InvoiceRef records through InvoiceRefStore into a directory under noBackupFilesDir, each
 * sealed by KeystoreCipher in its own file. It reads them back by their three ids, or lists them
 * by session.
 */
package unnamed

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreProvider

/** Invoice references sealed one file each, found again by their ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceRefStoreTest {
    private val directory = File(RuntimeEnvironment.getApplication().noBackupFilesDir, "invoice-references")

    @Before
    fun keystore() = AndroidKeyStoreProvider.install()

    @Test
    fun aSavedReferenceIsFoundAndListedForItsSession() {
        val store = InvoiceRefStore(directory, KeystoreCipher())
        store.save(InvoiceRef("session-1", "usdt-trc20", "inv-7", "Top-up 3 months"))
        assertEquals("Top-up 3 months", (store.find("session-1", "usdt-trc20", "inv-7") as RefFound).ref.alias)
        // Listing by session gives each reference's second id together with its alias, as a
        // ProtocolAlias.
        assertEquals(listOf(ProtocolAlias("usdt-trc20", "Top-up 3 months")), store.listBySession("session-1"))
        // An unknown invoice id yields RefMissing, not an error.
        assertSame(RefMissing.INSTANCE, store.find("session-1", "usdt-trc20", "inv-8"))
    }

    @Test
    fun aDamagedReferenceIsCorrupt() {
        val store = InvoiceRefStore(directory, KeystoreCipher())
        store.save(InvoiceRef("session-1", "usdt-trc20", "inv-7", "Top-up"))
        // refFileName gives the same name that save used, so the test can reach the file directly.
        val file = File(directory, InvoiceRefStore.refFileName("session-1", "usdt-trc20", "inv-7"))
        // Adding one to the last byte damages the sealed data, and find then reports RefCorrupt
        // rather than a wrong alias.
        file.writeBytes(file.readBytes().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() })
        assertSame(RefCorrupt.INSTANCE, store.find("session-1", "usdt-trc20", "inv-7"))
    }
}
