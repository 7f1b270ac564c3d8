package unnamed

/** The outcome of a screen's request: done, failed with a reason, or no network. */
sealed interface RequestOutcome

data object RequestSucceeded : RequestOutcome

data object RequestOffline : RequestOutcome

data class RequestFailed(val code: Int?, val message: String?) : RequestOutcome

/** A screen's error: its kind and the server's code and message, when there were any. */
data class ErrorInfo(val kind: ErrorKind, val code: Int?, val message: String?)

enum class ErrorKind { OFFLINE, FAILED }

object ErrorMapping {
    @JvmStatic
    fun fromFailure(failure: RequestFailed): ErrorInfo = ErrorInfo(ErrorKind.FAILED, failure.code, failure.message)
}

/** A request screen's state: the error shown (if any) and its phase (1 failed, 3 done). */
data class ScreenState(val error: ErrorInfo?, val phase: Int)
