package unnamed

import io.nekohasekai.libbox.StringIterator

/** A list of strings handed to the sing-box engine. */
class StringListWrapper(private val items: List<String>) : StringIterator {
    private var index = 0

    override fun len(): Int = items.size

    override fun hasNext(): Boolean = index < items.size

    override fun next(): String = items[index++]
}
