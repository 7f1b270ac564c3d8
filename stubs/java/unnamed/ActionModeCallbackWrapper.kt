package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

// Stand-in: Compose's floating text action mode callback under a renamed name: no items are
// offered here; the mode's end completes the toolbar's signal.
class ActionModeCallbackWrapper(@JvmField val config: ActionModeConfig) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
        config.signal.done.complete(Unit)
    }
}
