package unnamed

import android.view.ActionMode
import android.view.View

// Stand-in: Compose's AndroidTextToolbar under a renamed name: its view, the guard a shown
// toolbar holds, an optional setup transform, and the show/hide runnables and mode it keeps.
class ActionModeHost(@JvmField val view: View, @JvmField val guard: Guard) {
    @JvmField
    var configTransform: ((ActionModeConfig) -> ActionModeConfig?)? = null

    @JvmField
    var showRunnable: Runnable? = null

    @JvmField
    var hideRunnable: Runnable? = null

    @JvmField
    var actionMode: ActionMode? = null

    /** Released once the toolbar is gone. */
    fun interface Guard {
        fun release()
    }
}
