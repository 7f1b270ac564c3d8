package unnamed

// Stand-in: merged text toolbar runnables under a renamed name (kind 4: finish the host's action mode).
class HostRunnable(@JvmField val host: ActionModeHost, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        host.actionMode?.finish()
    }
}
