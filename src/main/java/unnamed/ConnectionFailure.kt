package unnamed

/** Why a connect or a running session failed. [retryable] failures are retried with backoff. */
sealed interface ConnectionFailure {
    val retryable: Boolean get() = false
}

data object ConfigNotFound : ConnectionFailure

/** The account's access check refused the connect. */
data class PreflightFailure(val reason: Any) : ConnectionFailure

data class ReconnectsExhausted(val attempts: Int) : ConnectionFailure

data class UnsupportedProtocol(val protocol: Protocol) : ConnectionFailure

/** The engine's native library is not loaded. */
data class BackendNotReady(val reason: String?) : ConnectionFailure

data class NativeUnavailableError(val reason: String?) : ConnectionFailure

/** No stored configuration or key under this reference. */
data class VpnConfigMissing(val reference: String) : ConnectionFailure

data class InvalidConfigError(val reasons: List<String>) : ConnectionFailure

/** The engine core refused the configuration it was given. */
data class ConfigRejected(val reason: String) : ConnectionFailure

data class ServiceRefused(val message: String) : ConnectionFailure {
    override val retryable: Boolean get() = true
}

/** A newer connect took over before this one was reported. */
class SessionReplaced : ConnectionFailure

data object EstablishFailedError : ConnectionFailure {
    override val retryable: Boolean get() = true
}

data class TurnOnError(val code: Int) : ConnectionFailure {
    override val retryable: Boolean get() = true
}
