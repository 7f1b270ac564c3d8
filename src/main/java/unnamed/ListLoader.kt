package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A list screen's load state: whether a load runs, and its published result. */
class ListLoader(initial: Any?) {
    @JvmField
    val loading = MutableStateFlow<Any?>(false)

    @JvmField
    val output = MutableStateFlow<Any?>(initial)
}
