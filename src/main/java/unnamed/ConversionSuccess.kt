package unnamed

/** An AmneziaWG/WireGuard .conf as the engine's UAPI settings text. */
class ConversionSuccess(@JvmField val uapi: String)
