/*
 * Adapts an upstream flow to a delegate collector, choosing the mapping once from the mode byte
 * fixed at construction. Each emit casts the incoming value to the type its mode expects, maps it,
 * and forwards at most one value downstream. Several modes narrow a sealed result to one case and
 * emit null for the rest, while modes 2 and 9 drop values instead.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Maps upstream values according to the mode before passing them to the delegate. */
class FlowTransformer(
    private val delegate: FlowCollector<Any?>,
    private val mode: Byte,
) : FlowCollector<Any?> {

    /**
     * Always selects mode 7, which converts each RawFlow through FlowDelegate.toDataBox; the
     * source argument is not stored.
     */
    constructor(delegate: FlowCollector<Any?>, source: FlowDelegate) : this(delegate, 7)

    /** Maps the value for the configured mode and forwards it to the delegate. */
    override suspend fun emit(value: Any?) {
        // Modes 0 to 9 have their own branches; any other byte value falls through to the
        // NetworkIdentity mapping.
        when (mode) {
            0.toByte() -> {
                val result = value as SyncResult?
                val success = (result as? SyncSuccess)?.takeIf { !it.stale }
                // Null input, non-success results and stale successes all emit null here.
                val sessionKey = success?.let {
                    SessionKey(
                        accountId = it.account.accountId,
                        generation = it.generation,
                        subscriptionUrls = it.account.subscriptionUrls,
                        serverIds = it.account.awgNodes,
                    )
                }
                delegate.emit(sessionKey)
            }
            1.toByte() -> {
                // Only DataSuccess reaches the delegate; a failure rethrows its stored error and
                // the three other states fail through Logger.
                val data = value as DataResult
                when (data) {
                    is DataFailure -> throw data.error
                    is EmptyState,
                    is MissingState,
                    is ClosedState,
                    -> Logger.fail(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                    is DataSuccess -> delegate.emit(data.value)
                    else -> Logger.unreachable()
                }
            }
            2.toByte() -> {
                // Mode 2 filters out nulls rather than forwarding them.
                if (value != null) {
                    delegate.emit(value)
                }
            }
            3.toByte() -> {
                val box = value as DataBox
                delegate.emit(box.payload)
            }
            4.toByte() -> {
                val result = value as SyncResult?
                delegate.emit((result as? SyncSuccess)?.account)
            }
            5.toByte() -> {
                // Each record maps one to one, so order and size are kept and an empty list emits
                // an empty list.
                val mapped = (value as List<ProfileRecord>).map(DtoMappers::toServerConfig)
                delegate.emit(mapped)
            }
            6.toByte() -> {
                val mapped = (value as List<SubscriptionRecord>).map(DtoMappers::toSubscription)
                delegate.emit(mapped)
            }
            7.toByte() -> {
                val mapped = FlowDelegate.toDataBox(value as RawFlow)
                delegate.emit(mapped)
            }
            8.toByte() -> {
                val state = value as ConnectionState?
                val mapped = (state as? ConnectedState)?.since
                delegate.emit(mapped)
            }
            9.toByte() -> {
                // Only true is forwarded; false emits nothing.
                if (value as Boolean) delegate.emit(value)
            }
            else -> {
                val state = value as NetworkIdentity?
                val mapped = (state as? AvailableNetwork)?.networkId
                delegate.emit(mapped)
            }
        }
    }
}
