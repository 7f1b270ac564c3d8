/*
 * Holds five coroutine bodies, and kind chooses which one runs, with first and second cast to the
 * inputs that body expects (a mismatch throws ClassCastException). Kind 0 collects with a reader
 * and an update lambda. Kind 1 shows a text action mode and suspends until its signal completes.
 * Kind 2 publishes a request while it is outstanding. Kind 3 runs a block inside a database
 * transaction. Any other value sends second to a remote service.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import android.view.View

/** Several small coroutine bodies in one class; [kind] selects which one runs. */
class EventSuspendLambda(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val holder = first as StateHolder
                val reader = HolderLambda(holder, 2.toByte())
                val update = HolderSuspendLambda(second as ChangeHandler, holder, null, 4.toByte())
                collectWith(reader, update)
                return Unit
            }
            1 -> {
                val host = first as ActionModeHost
                val guard = host.guard
                val view: View = host.view
                // The same signal goes into the config and the posted show runnable, and the
                // coroutine suspends on signal.done until it completes.
                val signal = CompletionSignal()
                val request = second as TextActionRequest
                var config = ActionModeConfig(
                    signal,
                    ActionItemHandler(host, request, 0.toByte()),
                    ActionItemHandler(host, request, 1.toByte()),
                    view,
                )
                // A transform may replace the config, and a null result keeps the original.
                val transform = host.configTransform
                if (transform != null) {
                    val transformed = transform(config)
                    if (transformed != null) {
                        config = transformed
                    }
                }
                // When called off the view's looper, the mode is started by a posted runnable; it
                // is kept in showRunnable so that cleanup can cancel it if it has not run yet.
                if (Looper.myLooper() != view.handler?.looper) {
                    val show = ShowActionModeRunnable(host, config, signal, 0.toByte())
                    host.showRunnable = show
                    view.post(show)
                } else {
                    val mode: ActionMode = view.startActionMode(ActionModeCallbackWrapper(config), 1)
                        ?: return Unit
                    host.actionMode = mode
                }
                try {
                    // Cancellation during this await still runs the finally block below.
                    signal.done.await()
                } finally {
                    // Cleanup mirrors how the mode was started: off the view's looper the hide is
                    // posted through a cached runnable, and on it the mode is finished directly.
                    guard.release()
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = host.hideRunnable
                        if (hide == null) {
                            hide = HostRunnable(host, 4.toByte())
                            host.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        val actionMode = host.actionMode
                        if (actionMode != null) {
                            actionMode.finish()
                        }
                    }
                    // This removes a show runnable that has not run yet, so the mode is not
                    // started after cleanup.
                    val show = host.showRunnable
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    host.actionMode = null
                }
                return Unit
            }
            2 -> {
                val request = second as PendingRequest
                val active = (first as RequestHost).activeRequest
                try {
                    // The request stays in the active slot only while its completion is awaited;
                    // the finally block clears it on cancellation too.
                    active.setValue(request)
                    request.completion.await()
                } finally {
                    active.setValue(null)
                }
                return Unit
            }
            3 -> {
                val database = first as TransactionDatabase
                database.checkThread()
                database.checkThread()
                val writable = database.openHelper().writableDatabase()
                // When no transaction is open yet, the tracker sync step runs through blockOn
                // before the transaction begins.
                if (!writable.inTransaction()) {
                    val tracker = database.invalidationTracker()
                    val sync = TrackerStep(tracker, null, 6.toByte())
                    // Clears the interrupt flag before blocking on the sync
                    Thread.interrupted()
                    blockOn(ContextHolder.context, SuspendStep(sync, null, 7.toByte()))
                }
                if (writable.delegate.isWriteAheadLoggingEnabled) {
                    writable.beginNonExclusive()
                } else {
                    writable.begin()
                }
                try {
                    @Suppress("UNCHECKED_CAST")
                    val result = (second as suspend () -> Any?).invoke()
                    // This line is reached only when the block returns without throwing, and end()
                    // in the finally block runs in both cases.
                    database.openHelper().writableDatabase().markSuccessful()
                    return result
                } finally {
                    database.openHelper().writableDatabase().end()
                    // The refresh task is scheduled only once no transaction is open any more.
                    if (!database.inTransaction()) {
                        val tracker = database.invalidationTracker()
                        tracker.refresher.schedule(tracker.scope, tracker.refreshTask)
                    }
                }
            }
            else -> {
                return (first as RemoteSource).api.service.request(second as String)
            }
        }
    }
}
