package com.belnenex.vpn

import android.os.Looper
import kotlinx.coroutines.Deferred
import org.robolectric.Shadows.shadowOf

/**
 * Host step: the app's coroutines run on background threads while service connections and replies
 * arrive on the main looper, which Robolectric runs only when told; this runs it until [deferred]
 * completes, doing [step] (delivering service intents, say) each round.
 */
object MainLooperHost {
    fun <T> await(deferred: Deferred<T>, timeoutMillis: Long = 20_000L, step: () -> Unit = {}): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!deferred.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        step()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }
}
