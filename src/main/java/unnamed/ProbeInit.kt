/*
 * Fills the diagnostics state in one pass. It first stores three device-fact lines, clears any
 * earlier check results and sets running. It then calls the three engine checks on the model in a
 * fixed order. Last, it reads the log on the model's dispatcher and stores it with running
 * cleared.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The diagnostics screen's first run: the device facts, each engine check in turn, then the log. */
class ProbeInit(private val model: DiagnosticsViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val lines = listOf(
            "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            "device ${Build.MANUFACTURER} ${Build.MODEL}",
            "ABIs ${Build.SUPPORTED_ABIS.joinToString()}",
        )
        // Clearing probes before the checks means the screen shows only results from this run.
        // update re-applies the copy against the flow's current value, so fields not named here
        // keep theirs.
        model.state.update { it.copy(lines = lines, probes = emptyList(), running = true) }
        model.probeEngineWithin5s("AmneziaWG", SimpleAction(29))
        model.probeEngineWithin5s("sing-box", model.contextAction)
        model.probeEngineWithin20s("Xray", model.contextProbe)
        // The log comes back through CoroutineLauncher and is cast to String?, so a missing log is
        // stored as null.
        val log = CoroutineLauncher.runOn(model.dispatcher, EngineProbe(2, null, 8)) as String?
        model.state.update { it.copy(log = log, running = false) }
        return Unit
    }
}
