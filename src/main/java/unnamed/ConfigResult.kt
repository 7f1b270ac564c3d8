package unnamed

/** The Xray config ShareLinkParser builds for a profile, or why there is none. */
sealed interface ConfigResult

class ConfigSuccess(@JvmField val profile: ProfileData) : ConfigResult

class ConfigFailure(@JvmField val reasons: List<String>) : ConfigResult
