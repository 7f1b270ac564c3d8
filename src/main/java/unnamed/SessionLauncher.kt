package unnamed

/**
 * Starts one session run per ready state: [host]'s state flow gives the state, [activeRun] is
 * the run in progress, changed only under [lock].
 */
class SessionLauncher(@JvmField val host: Host) {
    @JvmField
    val lock = Any()

    @JvmField
    var activeRun: KeyedJob? = null

    class Host(@JvmField val state: State)

    class State(@JvmField val flow: ValueProvider)
}
