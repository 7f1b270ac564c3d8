package unnamed

/** Whether an engine can run a profile at all, checked before anything is started. */
sealed interface ConfigCheck

data object ConfigValid : ConfigCheck

data class ConfigInvalid(val failure: ConnectionFailure) : ConfigCheck
