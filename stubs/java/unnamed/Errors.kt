package unnamed

// Stand-in: kotlin's outlined throw helpers under a renamed holder.
object Errors {
    @JvmStatic fun illegalState(message: String?): Nothing = throw IllegalStateException(message)
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
