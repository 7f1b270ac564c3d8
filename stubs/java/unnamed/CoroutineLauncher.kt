package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Stand-in: merged library helpers (R8 merged static holder): kotlinx.coroutines' launch and
// withContext. The block is a compiled suspend lambda; a trailing mask marks arguments left at
// their defaults (1: context, 2: start). runOn suspends; withContext takes its continuation.
// profileinstaller's ProfileVersion values and Compose's page-scroll check are merged in.
object CoroutineLauncher {
    /** Baseline profile versions (profileinstaller's ProfileVersion): S, P, O MR1, O, N, and metadata N and 002. */
    @JvmField val VERSION_SECTIONED = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '5'.code.toByte(), 0)
    @JvmField val VERSION_COMPRESSED = byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '0'.code.toByte(), 0)
    @JvmField val VERSION_INTERLEAVED = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '9'.code.toByte(), 0)
    @JvmField val VERSION_METADATA_FLAT = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '5'.code.toByte(), 0)
    @JvmField val VERSION_METADATA_COMPACT = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
    @JvmField val METADATA_VERSION_ONE = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), 0)
    @JvmField val METADATA_VERSION_TWO = byteArrayOf('0'.code.toByte(), '0'.code.toByte(), '2'.code.toByte(), 0)

    /** A semantics node that offers page scrolling (any of the page actions). */
    @JvmStatic
    fun isPageScrollable(node: SemanticsItem): Boolean =
        listOf(SemanticsActions.PAGE_UP, SemanticsActions.PAGE_DOWN, SemanticsActions.PAGE_LEFT, SemanticsActions.PAGE_RIGHT)
            .any { node.info.config.getOrNull(it) != null }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )

    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any): Job =
        launch(scope, context, start, block, 0)

    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun runOn(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        val call: suspend () -> Any? = { runOn(context, block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
