/*
 * Wraps a fixed scope, store, mapper and verifier so that invoking the object with a session
 * forwards all five to Sessions.dispatch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PaymentFlowCoroutine(private val scope: CoroutineScope, private val store: GuardedDensity, private val mapper: (Any?, Any?, Any?) -> Any?, private val verifier: (Any?) -> Any?)  {

    suspend operator fun invoke(session: EventScope) {
        Sessions.dispatch(
            session,
            scope,
            store,
            mapper,
            verifier
        )
    }
}
