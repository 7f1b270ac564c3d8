package unnamed

/** Tells session runs apart: the same profile, token, region and protocol make the same run. */
data class RunKey(val profileId: Any?, val token: Any?, val region: Any?, val protocol: Any?)
