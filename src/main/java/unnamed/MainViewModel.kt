package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * MainActivity's view model: whether a session is signed in, so the content shows the tabs or the
 * sign-in screens. Null until the stored session has been read.
 */
class MainViewModel(accounts: AccountSessionManager) : ViewModel() {
    val signedIn: StateFlow<Boolean?> = accounts.state
        .map { state ->
            when (state) {
                is AccountState.Account -> true
                is AccountState.SignedOut -> false
                else -> null
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
