package unnamed

import kotlin.math.roundToLong

// Stand-ins: kotlin stdlib helpers under renamed holders (collectionSizeOrDefault, isBlank, roundToLong).
object IterableHelpers {
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object StringHelpers {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object MathHelpers {
    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()
}
