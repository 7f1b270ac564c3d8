/*
 * Wraps a scope for a view; observe registers an observer owned by view on viewState that passes
 * each value to request.tryEmit, stores what that registration returns in job, then suspends until
 * cancelled, so it never returns normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

class ViewCoroutineScope(
    val view: View,
    val viewState: ReferenceHolder,
    val scope: CoroutineScope,
) : CoroutineScope by scope {
    val job = AtomicReference<Any?>(null)

    suspend fun observe(request: ObserveRequest): Nothing {
        val startSession = {
            viewState.observe(
                owner = view,
                observer = { request.tryEmit(it) }
            )
        }
        val awaitSession: suspend () -> Nothing = { awaitCancellation() }
        coroutineScope {
            job.set(startSession())
            awaitSession()
        }
    }
}
