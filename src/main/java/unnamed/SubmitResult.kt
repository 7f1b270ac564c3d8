package unnamed

/** The outcome of submitting a form. */
sealed interface SubmitResult

class ResultDone private constructor() : SubmitResult {
    companion object {
        @JvmField
        val instance = ResultDone()
    }
}

class ResultPending private constructor() : SubmitResult {
    companion object {
        @JvmField
        val instance = ResultPending()
    }
}

class ResultIgnored private constructor() : SubmitResult {
    companion object {
        @JvmField
        val instance = ResultIgnored()
    }
}

class ResultOffline private constructor() : SubmitResult {
    companion object {
        @JvmField
        val instance = ResultOffline()
    }
}

/** The server refused the input; [detail] says why. */
class ResultError(@JvmField val detail: String?) : SubmitResult

/** The request failed; [cause] is the error. */
class ResultFailed(@JvmField val cause: Throwable?) : SubmitResult
