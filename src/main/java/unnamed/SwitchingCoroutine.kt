/*
 * Implements a FlowCollector whose emit takes one of five paths chosen by kind, with the untyped
 * slots first to fourth cast to whatever that path needs. Kind 0 cancels and joins the job kept in
 * a shared ObjectRef, then launches a fresh undispatched relay for each value. Kind 1 starts or
 * ends a text input session, and kind 2 folds press, hover and focus interactions into counters
 * that drive a debug indicator. Kind 3 handles VPN permission and connect requests, and any other
 * kind diffs IntArray snapshots and emits the set of changed keys. If a slot does not hold the
 * type its path expects, emit throws a ClassCastException.
 */
package unnamed

import android.content.Context
import android.net.VpnService
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Kind is fixed at construction, so an instance always takes the same path. Each kind gives the
 * slots a different meaning, and only the casts in emit check them.
 */
class SwitchingCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * The slots are filled in the order ref, keys, index array, downstream, so the index array
     * lands in third and the collector in fourth, matching the casts in emitChanges.
     */
    constructor(ref: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>, keys: Array<String>, currentValues: IntArray)
            : this(ref, keys, currentValues, downstream, 4)

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val source = first as Ref.ObjectRef<Any?>
                // Cancel and wait for the previous child before launching a new one
                (source.element as Job?)?.let { oldJob ->
                    oldJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    // join suspends until the old job has finished, so at most one relay block
                    // launched by this collector runs when the new one starts.
                    oldJob.join()
                }
                val coroutineScope = second as CoroutineScope
                val upstream = third as Flow<Any?>
                val downstream = fourth as FlowCollector<Any?>
                val relaySnapshotChanges = LatestValueRelayBlock(upstream, downstream, value, null)
                // The job is kept in source.element so the next value cancels it before its replacement
                // starts. UNDISPATCHED runs it in the caller until its first suspension.
                source.element = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = relaySnapshotChanges)
            }

            1 -> {
                val allCriteriaMatched = value as Boolean
                val selectionManager = third as TextFieldSelectionManager
                val node = first as LegacyTextFieldState

                // Both conditions are needed: a true value with an unfocused node ends the session
                // instead of starting it.
                if (allCriteriaMatched && node.getHasFocus()) {
                    TextFieldInputSession.startInputSession(second as TextInputService, node, selectionManager.getValue(), fourth as ImeOptions, selectionManager.offsetMapping)
                } else {
                    TextFieldInputSession.endInputSession(node)
                }
            }

            2 -> {
                val event = value as Interaction
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef

                // Each counter tracks how many start events are still open
                when (event) {
                    is PressInteraction.Press -> {
                        pressCount.element += 1
                    }

                    is PressInteraction.Release -> {
                        pressCount.element -= 1
                    }

                    is PressInteraction.Cancel -> {
                        pressCount.element -= 1
                    }

                    is HoverInteraction.Enter -> {
                        hoverCount.element += 1
                    }

                    is HoverInteraction.Exit -> {
                        hoverCount.element -= 1
                    }

                    is FocusInteraction.Focus -> {
                        focusCount.element += 1
                    }

                    is FocusInteraction.Unfocus -> {
                        focusCount.element -= 1
                    }
                }

                // A flag is on while its count is above zero. Both Release and Cancel close a Press,
                // so after two Press and one Release pressed stays true.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0

                val indicator = fourth as DefaultDebugIndicationInstance
                var invalidate = false

                // A flag is written only when it differs, and invalidateDraw runs at most once per
                // event even if several flags changed; a Press while already hovered flips only
                // pressed.
                if (indicator.isPressed != pressed) {
                    indicator.isPressed = pressed
                    invalidate = true
                }

                if (indicator.isHovered != hovered) {
                    indicator.isHovered = hovered
                    invalidate = true
                }

                if (indicator.isFocused != focused) {
                    indicator.isFocused = focused
                    invalidate = true
                }

                if (invalidate) IndicationNodeDraw.invalidateDraw(indicator)
            }

            3 -> return handleRequest(value as VpnRequest)

            else -> return emitChanges(value as IntArray)
        }
        return Unit
    }

    suspend fun handleRequest(request: VpnRequest) {
        val context = first as Context

        when (request) {
            VpnPermissionRequest -> {
                // Request the VPN permission
                val hasPermission = VpnService.prepare(context)
                // VpnService.prepare returns null when the app may already run a VPN, and
                // otherwise an Intent for the system consent screen, which is launched below.
                if (hasPermission == null) {
                    val vpnService = second as DeviceViewModel
                    vpnService.onPermissionGranted()
                } else {
                    val starter = third as ActivityLauncher
                    starter.launch(hasPermission)
                }
            }

            is ConnectMessage -> {
                val starter = fourth as HomeArgs
                // The request carries a string resource id, which is resolved through the context
                // before being passed on.
                val error = context.getString(request.resId)
                HomeArgs.b(starter, error)
            }
        }
    }

    suspend fun emitChanges(newValues: IntArray) {
        // On the first values emit all keys; afterwards only the keys whose values changed since the last update
        val keys = second as Array<String>
        val callback = fourth as FlowCollector<Any?>
        val ref = first as Ref.ObjectRef<Any?>

        val oldValues = ref.element
        // A null ref means there is no earlier snapshot, so every key counts as changed.
        if (oldValues == null) {
            val keysChanged = keys.toSet()

            callback.emit(keysChanged)
        } else {
            val keysChanged = third as IntArray

            val changed = mutableListOf<String>()
            keys.forEachIndexed { i, key ->
                val localOldValues = checkNotNull(ref.element) as IntArray
                // third maps each key position to an index into the value arrays. With keys [a,
                // b], map [2, 0], old [5, 6, 7] and new [5, 6, 9], key a compares 7 with 9 and key
                // b compares 5 with 5, so {a} is emitted.
                if (localOldValues[keysChanged[i]] != newValues[keysChanged[i]])
                    changed.add(key)
            }
            // Nothing is emitted when no mapped value changed, but the snapshot below is still
            // replaced.
            if (changed.isNotEmpty()) {
                val keysChanged = changed.toSet()

                callback.emit(keysChanged)
            }
        }

        // This is stored after emitting, so the next call compares against this array.
        ref.element = newValues
    }
}
