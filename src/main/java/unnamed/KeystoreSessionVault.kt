package unnamed

import android.util.AtomicFile
import com.belnenex.vpn.data.account.AccountVaultSaver
import com.belnenex.vpn.data.account.SessionVaultLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in session, sealed by the keystore cipher in one file: AccountVaultSaver writes it,
 * SessionVaultLoader reads it back.
 */
class KeystoreSessionVault(backingFile: File, @JvmField val cipher: KeystoreCipher) : SessionStore {
    @JvmField
    val file = AtomicFile(backingFile)

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(): ItemValue? =
        withContext(Dispatchers.IO, SessionVaultLoader(this, null) as suspend CoroutineScope.() -> ItemValue?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun save(session: ItemValue) {
        withContext(Dispatchers.IO, AccountVaultSaver(this, session, null) as suspend CoroutineScope.() -> Any?)
    }

    override suspend fun clear() {
        file.delete()
    }

    companion object {
        /** Associated data of the sealed session: it opens only as this vault's record. */
        @JvmField
        val AAD: ByteArray = "belnenex-session-vault-v1".toByteArray(Charsets.UTF_8)
    }
}
