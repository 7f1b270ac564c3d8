package unnamed

// Stand-in: merged text toolbar runnables under a renamed name (kind 0: start the action mode on
// the host's view and keep it).
class ShowActionModeRunnable(
    @JvmField val host: ActionModeHost,
    @JvmField val config: ActionModeConfig,
    @JvmField val signal: CompletionSignal,
    @JvmField val kind: Byte,
) : Runnable {
    override fun run() {
        host.actionMode = host.view.startActionMode(ActionModeCallbackWrapper(config), 1)
    }
}
