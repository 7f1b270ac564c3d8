package unnamed

/** A loaded value published with the number of its entries. */
data class CountedValue(val value: Any?, val count: Int)
