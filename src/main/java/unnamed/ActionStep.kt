package unnamed

/**
 * Merged one-argument lambdas picked by [kind]: 9 drops a cancelled bring-into-view request from
 * its queue; 10 writes the checked DNS list and MTU into the stored settings.
 */
class ActionStep(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> (first as ViewportNode.Requests).items.remove(second)
        else -> (value as StoredSettings).copy(
            dnsServers = (first as DnsListValid).items as List<String>,
            mtu = (second as MtuValid).mtu,
        )
    }
}
