package unnamed

import android.view.View

// Stand-in: the text toolbar's action mode setup under a renamed name: the end signal, the
// primary and secondary item handlers and the view.
class ActionModeConfig(
    @JvmField val signal: CompletionSignal,
    @JvmField val primary: ActionItemHandler,
    @JvmField val secondary: ActionItemHandler,
    @JvmField val view: View,
)
