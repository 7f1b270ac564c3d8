package unnamed

import androidx.lifecycle.ViewModel

/** A screen's view model that acts on a server the user picked (a profile), in its own scope. */
abstract class ActionViewModel : ViewModel() {
    abstract suspend fun onAction(profile: ConnectRequest)
}
