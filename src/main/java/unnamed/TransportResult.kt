package unnamed

import kotlinx.serialization.json.JsonObject

/** A share link's transport block for a sing-box outbound (none for plain TCP), or why there is none. */
sealed interface TransportResult

class TransportBuilt(@JvmField val transport: JsonObject?) : TransportResult

class TransportError(@JvmField val reasons: List<String>) : TransportResult
