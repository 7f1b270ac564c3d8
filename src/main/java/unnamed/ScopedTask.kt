/*
 * Implements one flow collector whose emit behaviour is chosen by a small integer kind, with three
 * untyped slots cast on each value to whatever that kind needs. Kinds 0 to 5 cover cancelling and
 * relaunching a job per value, recomputing a boolean state, tracking active interactions, dropping
 * leading values while a predicate holds, emitting a snapshot read, and launching a tick per
 * value. Any other kind hands the value to runUndispatched. The slots are cast without checks, so
 * each collector must be built with the slot layout its kind expects.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belnenex.vpn.BelnenexApp
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A flow collector whose reaction to each value is picked by [kind]; the
 * other three slots hold what that reaction needs.
 */
class ScopedTask(
    private val holder: Any?,
    private val source: Any?,
    private val action: Any?,
    private val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * Builds kind 5: the tick handler goes in holder, the scope in source and the app object in
     * action, matching the casts in that branch.
     */
    constructor(
        coroutineScope: CoroutineScope,
        tickHandler: TickHandler,
        app: BelnenexApp,
    ) : this(tickHandler, coroutineScope, app, 5)

    /**
     * Builds kind 6, which falls through to the else branch: for each value, the emit context, a
     * count derived from it and a lambda forwarding to downstream are passed to runUndispatched.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(emitContext, threadContextCount(emitContext), forwardTo(downstream), 6)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Cancels the job started for the previous value before starting the next.
                val running = holder as Ref.ObjectRef<Job?>
                val previous = running.element
                if (previous != null) {
                    previous.cancel(SupersededException())
                    // join waits until the cancelled job has finished, so two transforms never run
                    // at the same time; each previous job gets SupersededException as its cancel
                    // cause.
                    previous.join()
                }
                val scope = source as CoroutineScope
                val transform = action as suspend (Any?) -> Unit
                // UNDISPATCHED starts the transform on the emitting thread at once, and it runs
                // there until its first suspension before emit returns.
                running.element =
                    scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        transform(value)
                    }
            }
            1 -> {
                val enabled = value as Boolean
                val inputs = source as PredicateInputs
                (holder as MutableState<Boolean>).value =
                    if (enabled) {
                        (action as State<(Any?, Any?) -> Boolean>).value(
                            inputs.origin.current(),
                            inputs.state.value,
                        )
                    } else {
                        // A false value clears the state without calling the predicate.
                        false
                    }
            }
            2 -> {
                // Tracks the interactions still in progress and reacts to the latest one.
                val interactions = holder as ArrayList<Interaction>
                when (val interaction = value as Interaction) {
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // An end event removes its matching start object, so after Press, then Hover
                // Enter, then Release, the list holds only the Enter and that is latest; with
                // nothing active, latest is null and the handler receives null.
                val latest = interactions.lastOrNull()
                (source as CoroutineScope).launch {
                    (action as InteractionHandler).handle(latest)
                }
            }
            3 -> {
                // Drops values while the predicate holds, then passes everything on.
                val downstream = source as FlowCollector<Any?>
                val passed = holder as Ref.BooleanRef
                if (passed.element) {
                    downstream.emit(value)
                } else if (!(action as suspend (Any?) -> Boolean)(value)) {
                    // Once one value fails the predicate the flag stays set, so later values pass
                    // even if they would match; for 3, 1, 5 with the predicate "below 4", only 5
                    // is passed on.
                    passed.element = true
                    downstream.emit(value)
                }
            }
            4 -> {
                val downstream = holder as FlowCollector<Any?>
                downstream.emit(
                    readSnapshot(action as ValueSource, source as SnapshotOwner, true, false),
                )
            }
            5 -> {
                (source as CoroutineScope).launch {
                    (holder as TickHandler).onTick(action as BelnenexApp)
                }
            }
            else -> runUndispatched(
                holder as CoroutineContext,
                value,
                source,
                action as suspend (Any?) -> Unit,
            )
        }
    }
}

private fun forwardTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit =
    { downstream.emit(it) }
