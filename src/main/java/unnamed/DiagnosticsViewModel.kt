/*
 * Gathers diagnostic text for sharing. Each probe logs a redacted line, waits for the engine with
 * a timeout, and appends an engine-and-text pair to a state flow. The report joins the on-screen
 * lines and those pairs with the engine's own text. The init block starts ProbeInit in the view
 * model's scope as soon as it is built. State is changed only through compare-and-set loops, so
 * probes running at the same time each add their pair without dropping another's.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlin.Pair as ApiRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull

class DiagnosticsViewModel(
    @JvmField val context: Context,
) : CloseableRegistry(), ShareTextSource {

    private companion object

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val contextProbe = ContextProbeTask(context, null, 3)

    val contextAction = ContextAction(context, 2)

    val state = CoroutineScopeExtensions.stateFlowOf(DiagnosticsState())
    val reportFlow = IntMath.readOnly(state)

    init {
        // Init blocks run in declaration order, so dispatcher, the probe fields and state are
        // already set when the launched work starts.
        launchInit()
    }

    suspend fun probeEngineWithin5s(engine: String, probe: ZeroArgFunction) {
        val probing = Redactor.redactSensitive("probing engine $engine")
        Log.i("Diagnostics", probing)
        AppLogger.log('I', "Diagnostics", probing)
        CoroutineLauncher.runOn(dispatcher, EngineProbe(2, null, 4))
        // withTimeoutOrNull gives null after 5000 ms, and a null probe result casts to null too,
        // so both cases get the fallback text.
        val text = withTimeoutOrNull(5000L, ProbeInvocation(this, probe, null, 23)) as String?
            ?: "no answer in 5s \u2014 the library did not finish loading"
        val message = Redactor.redactSensitive("engine $engine: $text")
        Log.i("Diagnostics", message)
        AppLogger.log('I', "Diagnostics", message)
        // Retry until the probe line lands on the latest state.
        while (true) {
            val current = state.value
            // The swap succeeds only if state still holds current; otherwise another update landed
            // first and the loop rereads. For example, probes [a] becomes [a, b], never just [b].
            if (state.compareAndSet(current, current.copy(probes = current.probes + ApiRequest(engine, text)))) {
                break
            }
        }
    }

    suspend fun probeEngineWithin20s(engine: String, probe: ContextProbeTask) {
        val probing = Redactor.redactSensitive("probing engine $engine")
        Log.i("Diagnostics", probing)
        AppLogger.log('I', "Diagnostics", probing)
        CoroutineLauncher.runOn(dispatcher, EngineProbe(2, null, 6))
        // Same flow as the 5-second probe but with a 20000 ms limit; a late or null result gets
        // the shorter fallback.
        val text = withTimeoutOrNull(20000L, ProbeCallTask(probe, null, 0)) as String?
            ?: "no answer in 20s"
        val message = Redactor.redactSensitive("engine $engine: $text")
        Log.i("Diagnostics", message)
        AppLogger.log('I', "Diagnostics", message)
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(probes = current.probes + ApiRequest(engine, text)))) {
                break
            }
        }
    }

    /** The report is the text the share sheet sends. */
    override suspend fun load(): Any? = buildDiagnosticsReport()

    fun launchInit() {
        CoroutineLauncher.start(CoroutineScopeExtensions.scopeOf(this), null, null,
            ProbeInit(this, null, 1), 3)
    }

    /**
     * The on-screen lines and probe results, one per line, followed by the engine's own report
     * limited to 65536 characters.
     */
    suspend fun buildDiagnosticsReport(): String {
        val engine = CoroutineLauncher.runOn(dispatcher, EngineProbe(2, null, 8)) as String?
        val value = state.value
        // One line and one probe give two joined lines, then a blank line, then the clipped engine
        // text.
        return TextJoin.of(
            (value.lines + value.probes).joinToString("\n", transform = LineFormatter(6)),
            "\n\n",
            StringUtils.clip(65536, engine),
        )
    }
}
