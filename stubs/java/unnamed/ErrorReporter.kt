package unnamed

// Stand-in: kotlin's outlined throw helpers under a renamed holder.
object ErrorReporter {
    @JvmStatic fun fail(message: String?): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun noSuchElement(message: String?): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun report(message: String?): Nothing = throw IllegalArgumentException(message)
}
