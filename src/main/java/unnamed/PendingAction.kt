package unnamed

/** The step a DelayedAction runs. */
interface PendingAction {
    suspend fun execute()
}
