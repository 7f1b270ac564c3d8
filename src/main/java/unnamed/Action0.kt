package unnamed

/** A callback with no arguments. */
typealias Action0 = () -> Unit
