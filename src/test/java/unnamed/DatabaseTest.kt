/*
 * Checks that rows written through the DAOs, and secrets sealed by KeystoreCipher, survive closing
 * and reopening the database file. It also checks that deleting a subscription removes its
 * profiles and secrets, and that a sealed secret opens only under the profile id it was sealed
 * with. save writes subscription s1, profiles p1 and p2, and one secret for each profile. Each
 * test then reads these back through the DAOs or SecretStore.
 */
package unnamed

import android.app.Application
import com.belnenex.vpn.data.local.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreProvider

/** Subscriptions, profiles and their sealed secrets in belnenex.db, through the app's DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val cipher = KeystoreCipher()

    /**
     * The keystore provider is installed before each test, ahead of any KeystoreCipher use.
     */
    @Before
    fun keystore() = AndroidKeyStoreProvider.install()

    /** Opens belnenex.db the way the app's database binding builds it. */
    private fun open(): AppDatabase = openAppDatabase(RuntimeEnvironment.getApplication())

    private fun subscription(id: String) = SubscriptionRecord(id, "Work", "https://sub.example/$id", "URL", "BASE64", 2, 5L, 6L,
        null, true, 24, null, false, null, null, null, 1L, 2L)

    private fun profile(id: String, key: String) = ProfileRecord(id, "s1", key, "Server $key", "VLESS", true, "h.example", 443,
        null, null, null, "[]", "[]", "[]", null, null, null, "UNCHECKED", null, null, true, false, false, "[]", "[]", 1L, 2L)

    /** Saves a subscription, two profiles and their secrets sealed with each profile id, as the sync does. */
    private suspend fun save(database: AppDatabase) {
        // Rows are written parent first: the subscription, then profiles whose second field names
        // s1, then secrets keyed by profile id.
        database.subscriptionDao().upsert(subscription("s1"))
        val profiles = listOf(profile("p1", "k1"), profile("p2", "k2"))
        RoomCalls.performSuspending(TaggedContinuation(database.profileDao(), profiles, 0), database, false, true)
        val secrets = profiles.map {
            // The profile id is the second input to encrypt, which binds the sealed bytes to that
            // id; the last test relies on this.
            val sealed = cipher.encrypt("vless://secret@${it.id}".toByteArray(), it.id.toByteArray())
            ProfileSecretEntity(it.id, sealed.keyAlias, sealed.iv, sealed.ciphertext, sealed.version)
        }
        RoomCalls.performSuspending(TaggedContinuation(database.profileSecretDao(), secrets, 2), database, false, true)
    }

    @Test
    fun savedSubscriptionProfilesAndSealedSecretsAreThereAfterReopening() = runBlocking {
        // Closing and then opening a new instance shows that the data comes from the file, not
        // from the first instance's memory.
        open().let { save(it); it.close() }

        val database = open()
        assertEquals(listOf("s1"), database.subscriptionDao().observeAll().first().map { it.id })
        assertEquals("k2", database.profileDao().loadOne("p2")!!.stableKey)
        val loaded = SecretStore(cipher, database.profileSecretDao()).loadSecret("p2") as SecretLoaded
        assertEquals("vless://secret@p2", String(loaded.value.chars))
        val stored = RoomCalls.performSuspending(ProfileOperation("p2", 12), database, true, false) as ProfileSecretEntity
        // ISO-8859-1 maps every byte to one character, so any plaintext inside the ciphertext
        // would show up as this text.
        assertFalse(String(stored.ciphertext, java.nio.charset.StandardCharsets.ISO_8859_1).contains("secret@p2"))
        database.close()
    }

    @Test
    fun deletingTheSubscriptionTakesItsProfilesAndSecrets() = runBlocking {
        val database = open()
        save(database)
        database.subscriptionDao().deleteById("s1")
        assertNull(database.profileDao().loadOne("p1"))
        // Deleting s1 also removed p1's secret row, so SecretStore reports SecretMissing rather
        // than an error.
        assertSame(SecretMissing, SecretStore(cipher, database.profileSecretDao()).loadSecret("p1"))
        database.close()
    }

    @Test
    fun aSecretSealedForAnotherProfileIsUnreadable() = runBlocking {
        val database = open()
        save(database)
        val other = RoomCalls.performSuspending(ProfileOperation("p1", 12), database, true, false) as ProfileSecretEntity
        // p1's sealed fields are stored under p2, so decrypting with p2 as the second input fails
        // and SecretStore reports SecretUnreadable.
        val moved = ProfileSecretEntity("p2", other.keyAlias, other.iv, other.ciphertext, other.version)
        RoomCalls.performSuspending(TaggedContinuation(database.profileSecretDao(), listOf(moved), 2), database, false, true)
        assertSame(SecretUnreadable, SecretStore(cipher, database.profileSecretDao()).loadSecret("p2"))
        database.close()
    }
}
