package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** Merged flow wrappers picked by [kind]: 0 reads the stored profiles as their ids. */
class ProfileListFlow(@JvmField val source: Flow<List<ProfileRecord>>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { records -> collector.emit(records.map { it.id }) }
    }
}

/** Merged two-argument suspend lambdas picked by [kind]: 1 pairs its two values. */
class CombineBlock(@JvmField val arity: Int, continuation: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}

/** Two flows combined by [block] (each new value of either gives the block's result); [defaults] as the call passed it. */
class MergedFlow(
    @JvmField val first: Flow<Any?>,
    @JvmField val second: Flow<Any?>,
    @JvmField val block: suspend (Any?, Any?) -> Any?,
    @JvmField val defaults: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(first, second) { a, b -> block(a, b) }.collect(collector)
    }
}

/** Merged flow wrappers picked by [kind]: 1 hands the upstream on unchanged. */
class WrappedFlow(@JvmField val upstream: Flow<Any?>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(collector)
    }
}
