package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A connect screen's view model as SwitchedActionTask kind 17 acts on it (no screen of the app
 * builds one): the state it shows, the reset of its connection and a device sync.
 */
class ConnectViewModel : ViewModel() {
    @JvmField
    val stateSource = UiStateHolder()

    /** Back to no connection. */
    fun resetConnection() {
        stateSource.stateFlow.value = VpnUiState(IdleState())
    }

    class UiStateHolder {
        @JvmField
        val stateFlow = MutableStateFlow(VpnUiState(IdleState()))
    }
}

/** The connect screen's states while its device list loads and once it has. */
data object LoadingState : ConnectionState

data object LoadedState : ConnectionState

/** The connect screen's device sync (kind 0): the shown state is published again once the sync has run. */
class DeviceSyncTask(private val model: ConnectViewModel, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val flow = model.stateSource.stateFlow
        flow.value = VpnUiState(flow.value.connectionState)
        return Unit
    }
}
