package unnamed

/** What a list load gives: the loaded value with its entries, or the error. */
sealed interface LoadOutcome

class LoadSuccess(@JvmField val value: Any?, @JvmField val entries: List<*>) : LoadOutcome

class LoadFailure(@JvmField val error: Any?) : LoadOutcome
