/*
 * Picks one suspend action by the integer variant and casts target to the type that action needs,
 * so a target of the wrong type throws ClassCastException. Most branches return Unit, while
 * variant 3 returns either a message string or the Xray client's result.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs one of several small suspend tasks, chosen by [variant], on [target]. */
internal suspend fun sendEvent(variant: Int, target: Any?): Any? {
    // Every variant other than 0 to 5, including negative ones, falls to the last branch.
    when (variant) {
        0 -> {
            val tile = target as TileController
            return tile.runGuarded(TileTask(tile, null, 2.toByte()))
        }
        1 -> {
            val cell = (target as LazyRef<*>).get() as StatusRefresher
            // refresh() runs only when needsRefresh() is true for the store's current state.
            if (cell.store.state.value.needsRefresh()) {
                cell.refresh()
            }
            return Unit
        }
        2 -> {
            val point = target as TileTask
            return point()
        }
        3 -> {
            val s = target as Context
            val nativeLibraryDir = s.applicationInfo.nativeLibraryDir
            val file = File(
                nativeLibraryDir,
                "libxraybox.so",
            )
            // A missing library gives a readable string rather than an exception.
            if (!file.isFile) {
                return "the Xray engine is not bundled for this device"
            }
            return XrayClient(s).execute()
        }
        4 -> {
            val engine = target as EngineJob
            return engine.channel()
        }
        5 -> {
            val endpoint = target as EndpointController
            val versionText = endpoint.currentTarget()
            // Nothing connects when currentTarget() or connector is null, and Unit is returned
            // either way.
            if (versionText != null) {
                val version = versionText.first
                val model = versionText.second
                val connector = endpoint.connector
                if (connector != null) {
                    connector.connect(version, model)
                }
            }
            return Unit
        }
        else -> {
            val update = target as PendingPrompt
            // The coroutine stays suspended until the continuation stored on the prompt is resumed
            // or cancelled, and its Boolean result is discarded.
            suspendCancellableCoroutine<Boolean> { continuation ->
                update.state.visible.value = true
                update.continuation = continuation
            }
            return Unit
        }
    }
}
