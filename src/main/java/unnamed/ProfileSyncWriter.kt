package unnamed

import android.util.Log
import com.belnenex.vpn.data.local.database.AppDatabase
import java.time.Clock
import java.util.ArrayList
import java.util.HashSet

class ProfileSyncWriter(
    val database: AppDatabase,
    val profileDao: ProfileDao,
    val secretDao: ConfigHolder,
    val syncStateDao: SubscriptionDao,
    val secretEncryptor: SecretStore,
    val logger: IdSource,
    val clock: Clock,
) {

    /**
     * A refresh that could not happen: stores the failure with its time and reason, then logs it.
     */
    suspend fun refreshServer(profile: String, reason: String) {
        val now = clock.millis()
        // The failure is stored before anything is logged.
        RoomCalls.performSuspending(SubscriptionUpdateStatement(now, reason, profile), syncStateDao.database, false, true)
        // Only the redacted text reaches Log and AppLogger.
        val message = Redactor.redactSensitive("refresh of $profile failed: $reason")
        Log.w("ProfileSyncWriter", message)
        AppLogger.log('W', "ProfileSyncWriter", message)
    }

    /**
     * Stores the servers of a refresh. An empty list keeps the stored servers; repeated keys are
     * written once.
     */
    suspend fun replaceServers(profile: String, servers: List<ConfigEntry>): Any? {
        // An empty refresh returns KeptServers without opening a transaction, so the stored list
        // is left untouched.
        if (servers.isEmpty()) {
            val message = Redactor.redactSensitive(
                "refresh of $profile produced no servers \u2014 keeping the stored ones"
            )
            Log.w("ProfileSyncWriter", message)
            AppLogger.log('W', "ProfileSyncWriter", message)
            return KeptServers
        }
        val seen = HashSet<Any?>()
        val unique = ArrayList<ConfigEntry>()
        for (server in servers) {
            // The first server with a key wins; later ones with the same key are dropped and order
            // is kept.
            if (seen.add(server.request.stableKey)) {
                unique.add(server)
            }
        }
        // For example, 5 servers with 2 repeated keys gives 3 written and logs "2 duplicate
        // servers".
        if (unique.size != servers.size) {
            val message = Redactor.redactSensitive(
                "refresh of $profile listed ${servers.size - unique.size} duplicate servers"
            )
            Log.w("ProfileSyncWriter", message)
            AppLogger.log('W', "ProfileSyncWriter", message)
        }
        // Every server in the batch gets the same timestamp and is written in one transaction.
        val now = clock.millis()
        val write = ServerListWrite(this, profile, unique, now, null)
        return TransactionRunner.inTransaction(database, TransactionBlock(database, write, null, 3))
    }

    private companion object
}
