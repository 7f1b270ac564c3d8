package unnamed

/** The configuration a session run is started with. */
class RunConfig(@JvmField val values: Map<String, Any?>)
