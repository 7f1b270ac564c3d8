package unnamed

/** Fixed values of the sing-box side. */
object Defaults {
    @JvmField
    val EMPTY: List<java.net.NetworkInterface> = emptyList()

    /** Packages the sing-box service names in its per-app include and exclude lists (none). */
    @JvmField
    val protectedPackages: List<String> = emptyList()
}
