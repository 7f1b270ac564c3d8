package unnamed

import com.belnenex.vpn.BelnenexApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Merged flow collectors picked by [kind]: 0 keeps each snapshot value in its ref and hands it to
 * the block; 1 publishes each value into the produced state; 2 keeps the interactions seen and
 * hands each to the sink; 3 (the app's VPN observer) sends the daily "vpn_ok" event each time
 * the VPN comes up.
 */
class CollectorStep(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    constructor(scope: CoroutineScope, sender: AccountEventSender, app: BelnenexApp) : this(scope, sender, app, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (first as Ref.ObjectRef<Any?>).element = value
                (third as suspend (Any?) -> Any?).invoke(value)
            }
            1 -> (third as ValueSource).setValue(value)
            2 -> {
                (first as MutableList<Any?>).add(value)
                (third as EventSink).accept(value)
            }
            else -> if (value == true) {
                (first as CoroutineScope).launch { (ResumableAction(second, third, null, 15) as suspend (CoroutineScope) -> Any?).invoke(this) }
            }
        }
    }
}
