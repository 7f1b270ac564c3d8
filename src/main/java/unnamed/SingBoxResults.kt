package unnamed

import kotlinx.serialization.json.JsonObject

/** A profile's engine config, ready to hand to the sing-box service (or to Xray behind it). */
data class ProfileData(
    val profileId: String,
    val secret: ProfileSecret,
    val endpoint: String,
    val endpointPort: Int,
    val warnings: List<Any?>,
)

/** The sing-box outbound of a share link, or why there is none. */
sealed interface OutboundResult {
    data class Built(val outbound: JsonObject) : OutboundResult

    data class Rejected(val reasons: List<String>) : OutboundResult
}

/** A sing-box config for a profile, or why there is none. */
sealed interface ConfigBuildOutcome {
    data class Built(val profile: ProfileData) : ConfigBuildOutcome

    data class Rejected(val reasons: List<String>) : ConfigBuildOutcome
}

/** What SingBoxVpnEngine starts: the sing-box config with, for Xray-only links, the Xray config behind it. */
sealed interface StartResult {
    data class Ready(val profile: ProfileData, val alternative: ProfileData?) : StartResult

    data class Failed(val reasons: List<String>) : StartResult
}
