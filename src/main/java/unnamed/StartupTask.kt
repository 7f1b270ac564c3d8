package unnamed

/** Starts the requested sync loop. */
class StartupTask(
    private val owner: AccountSubscriptionSync,
    private val mode: Byte,
) {
    /** Starts the configured sync loop. */
    suspend fun execute() {
        // Mode 0 collects the account state into an OwnerCollector. Every other mode value runs
        // refreshLoop.
        when (mode) {
            0.toByte() -> {
                FlowCollection.collectAll(
                    KeccakConstants.adapt(StateFlowAdapter(owner.account.state, 0)),
                    OwnerCollector(owner, null, 4),
                )
            }
            else -> owner.refreshLoop()
        }
    }
}
