package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A session screen's view model as SwitchedActionTask's last kinds act on it (no screen of the app
 * builds one): its state is cleared and a reset runs, which sets it again.
 */
class SessionViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow<Any?>(true)
}

/** The session reset (kinds 0 and 1): the state is set again. */
class SessionResetTask(private val model: SessionViewModel, completion: Any?, private val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        model.state.value = true
        return Unit
    }
}

/** Runs a reset in the view model's scope (kind 1). */
class ResetJob(private val task: SessionResetTask, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = task.invoke()
}
