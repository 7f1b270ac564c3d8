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
) {
    companion object {
        /**
         * copy as compiled callers pass it: a set bit of [mask] keeps that field (bit 0 lines, 1
         * probes, 2 log, 3 running) and the value given for it is not read.
         */
        @JvmStatic
        fun copyDefault(state: DiagnosticsState?, probes: List<Pair<String, String>>?, log: String?, running: Boolean, mask: Int): DiagnosticsState {
            val current = state!!
            return current.copy(
                probes = if (mask and 2 != 0) current.probes else probes!!,
                log = if (mask and 4 != 0) current.log else log,
                running = if (mask and 8 != 0) current.running else running,
            )
        }
    }
}
