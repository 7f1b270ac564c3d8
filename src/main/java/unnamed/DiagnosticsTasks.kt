package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/** The diagnostics screen's "run" (SwitchedActionTask kind 12, SyncTask kind 0): the first run's checks again. */
class SyncTask(private val model: DiagnosticsViewModel, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ProbeInit(model, null, 1).invoke(scope)
}

/** The diagnostics screen's "share" (SwitchedActionTask kind 14, UpdateTask kind 0): the report through the share sheet. */
class UpdateTask(private val model: DiagnosticsViewModel, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, model.buildDiagnosticsReport())
        model.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
