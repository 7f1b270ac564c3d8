package unnamed

/**
 * The diagnostics screen: facts about the app and device, one line each, the engine checks as
 * (engine, result) pairs, the diagnostics log as last read, and whether checks are running.
 */
data class DiagnosticsState(
    val lines: List<String> = emptyList(),
    val probes: List<Pair<String, String>> = emptyList(),
    val log: String? = null,
    val running: Boolean = false,
)
