package unnamed

internal class ArrayEmitter<T>(
    private val eventFlow: LinkedEntrySet<T>,
    private val collector: LinkedEntryIterator<T>,
) {

    /**
     * Yields the stored elements in link order, recording each index on [collector] before
     * the element is yielded.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun SequenceScope<T>.invoke() {
        val links = eventFlow.entries.links
        var index = eventFlow.entries.head
        // Int.MAX_VALUE marks the end of the chain.
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31–61 of the link word. For example, a link of 5L shl 31
            // gives 5.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            // The index is recorded before suspending, so it names the element the consumer is
            // handling.
            collector.currentIndex = index
            yield(eventFlow.entries.elements[index] as T)
            index = next
        }
    }
}
