package unnamed

// Stand-in: kotlin's outlined throw helpers under a renamed holder.
object Exceptions {
    @JvmStatic fun illegalState(message: String?): Nothing = throw IllegalStateException(message)
    @JvmStatic fun checkFailed(): Nothing = throw IllegalStateException("Check failed.")
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
