package unnamed

/** A .conf that gives no UAPI text: the missing section, or the key or field that is unusable. */
class ConversionError(@JvmField val reason: String)
