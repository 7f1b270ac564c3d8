package unnamed

import io.nekohasekai.libbox.NetworkInterface
import io.nekohasekai.libbox.NetworkInterfaceIterator

/** The device's networks as listed once for the sing-box engine. */
class StaticNetworkInterfaceIterator(private val items: List<NetworkInterface>) : NetworkInterfaceIterator {
    private var index = 0

    override fun hasNext(): Boolean = index < items.size

    override fun next(): NetworkInterface = items[index++]
}
