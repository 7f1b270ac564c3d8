package unnamed

/** What SecretStore.loadSecret found for a profile. */
sealed interface SecretLoadResult

class SecretLoaded(@JvmField val value: ProfileSecret) : SecretLoadResult

object SecretMissing : SecretLoadResult

object SecretUnreadable : SecretLoadResult
