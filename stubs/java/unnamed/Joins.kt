package unnamed

// Stand-in: kotlin's joinToString (with its defaults mask) under a renamed holder.
object Joins {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun joinToString(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
                     transform: Any?, defaults: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform as ((Any?) -> CharSequence)?)
}
