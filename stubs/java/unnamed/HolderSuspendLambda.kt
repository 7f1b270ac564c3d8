package unnamed

import kotlin.coroutines.Continuation

// Stand-in: merged suspend lambdas over a StateHolder under a renamed name (kind 4: hand each
// value to the change handler; a one-shot holder then drops what was pending).
class HolderSuspendLambda(
    @JvmField val handler: ChangeHandler,
    @JvmField val holder: StateHolder,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        handler.onChange(value)
        if (holder.oneShot) holder.pending.compareAndSet(value, null)
    }
}
