/*
 * Holds throwing helpers, each ending by throwing the exception its body names, plus an identity
 * easing and a two-argument function that answers 0 for any input; kind is kept, but no member
 * reads it.
 */
package unnamed

// Stand-in: merged library helpers (R8 merged static holder): the throw helpers that kotlin's
// error(), check(), require(), when and collection functions outline; R8 merged Compose's small
// layout lambdas into it too: kind 2 is Arrangement.spacedBy's alignment (start: offset 0), kind 3
// is LinearEasing.
class Logger(val kind: Byte = 0) : androidx.compose.animation.core.Easing, (Any?, Any?) -> Any? {
    override fun transform(fraction: Float): Float = fraction

    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0

    companion object {
        @JvmStatic fun fail(): Nothing = throw IllegalStateException()
        @JvmStatic fun fail(message: String?): Nothing = throw IllegalStateException(message)
        @JvmStatic fun fail(value: Any?, message: String?): Nothing = throw IllegalArgumentException("$value$message")
        @JvmStatic fun error(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun error(message: String?): Nothing = throw IllegalStateException(message)
        @JvmStatic fun warn(message: String?): Nothing = throw IllegalStateException(message)
        @JvmStatic fun illegalState(message: String?): Nothing = throw IllegalStateException(message)
        @JvmStatic fun stateFailed(message: String?): Nothing = throw IllegalStateException(message)
        @JvmStatic fun failState(): Nothing = throw IllegalStateException()
        @JvmStatic fun failState(message: String?): Nothing = throw IllegalStateException(message)
        @JvmStatic fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun argumentFailed(message: String?): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun failArgument(message: String?): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun failRequirement(message: String?): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun failRequirement(message: String?, suffix: String?): Nothing = throw IllegalArgumentException("$message$suffix")
        @JvmStatic fun indexOutOfBounds(message: String?): Nothing = throw IndexOutOfBoundsException(message)
        @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
        @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun logUnexpected(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun report(): Nothing = throw NoWhenBranchMatchedException()
    }
}
