package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Stand-in: Compose runtime's monotonicFrameClock lookup and withFrameNanos called the compiled way.
object FrameClocks {
    /**
     * A context without a frame clock throws NullPointerException here, while Compose's
     * monotonicFrameClock throws IllegalStateException.
     */
    @JvmStatic
    fun frameClock(context: CoroutineContext): FrameClock = FrameClock(context[MonotonicFrameClock]!!)

    class FrameClock(private val clock: MonotonicFrameClock) {
        @Suppress("UNCHECKED_CAST")
        fun withFrameNanos(continuation: Continuation<*>, callback: (Long) -> Any?): Any? =
            (suspend { clock.withFrameNanos(callback) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
