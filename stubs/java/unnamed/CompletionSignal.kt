package unnamed

import kotlinx.coroutines.CompletableDeferred

// Stand-in: the signal an action mode's owner waits on until the mode ends (Compose foundation's
// text toolbar) under a renamed name.
class CompletionSignal {
    @JvmField
    val done = CompletableDeferred<Unit>()
}
