package unnamed

/** The service-side start of an AmneziaWG tunnel: the running tunnel, or why it did not come up. */
class StartSuccess(@JvmField val session: TunnelState2)

class StartFailure(@JvmField val error: ConnectionFailure)
