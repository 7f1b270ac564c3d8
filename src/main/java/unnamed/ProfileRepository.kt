/*
 * Serves VpnStore from two sources. Server configs come from the local profile DAO, mapped through
 * DtoMappers, and profile secrets come from a SecretStore. A missing or unreadable secret gives
 * null after a redacted warning, so callers cannot tell the two cases apart.
 */
package unnamed

import android.util.Log
import com.belnenex.vpn.data.local.database.AppDatabase
import java.time.Clock

class ProfileRepository(
    database: AppDatabase,
    private val profileDao: ProfileDao,
    private val remote: SecretStore,
    private val clock: Clock,
) : VpnStore {
    /** The profile table's DAO, as the app's VPN observer reads it. */
    val dao: ProfileDao get() = profileDao

    override suspend fun fetchProfile(id: String): ServerConfig? =
        profileDao.loadOne(id)?.let(DtoMappers::toServerConfig)

    override suspend fun loadProfile(id: String): ProfileSecret? =
        when (val result = remote.loadSecret(id)) {
            is SecretLoaded -> result.value
            SecretMissing -> {
                val message = Redactor.redactSensitive("no stored configuration for profile $id")
                Log.w("ProfileRepository", message)
                AppLogger.log('W', "ProfileRepository", message)
                null
            }
            // Unlike the missing case, this warning goes only to logcat and not to AppLogger.
            SecretUnreadable -> {
                Log.w("ProfileRepository", Redactor.redactSensitive("secure storage read failed for profile $id"))
                null
            }
        }

    private companion object
}
