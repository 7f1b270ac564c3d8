package unnamed

/** Fixed values of the sing-box side, and the shared empty list the stores hand back. */
object Defaults {
    @JvmField
    val EMPTY: List<java.net.NetworkInterface> = emptyList()

    /** Packages the sing-box service names in its per-app include and exclude lists (none). */
    @JvmField
    val protectedPackages: List<String> = emptyList()

    @JvmField
    val emptyList: List<Any?> = kotlin.collections.emptyList()

    @JvmField
    val EMPTY_LIST: List<Any?> = emptyList
}
