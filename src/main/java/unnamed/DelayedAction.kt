/*
 * Runs the wrapped pending action when invoked; both kind values do the same.
 */
package unnamed

class DelayedAction(
    private val action: PendingAction,
    private val kind: Byte
) {
    suspend operator fun invoke() {
        when (kind) {
            0.toByte() -> action.execute()
            else -> action.execute()
        }
    }
}
