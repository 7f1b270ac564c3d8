package unnamed

/** The app's standing with the system VPN service. */
interface VpnContext {
    /** True once the user has given the app the VPN consent. */
    fun hasPermission(): Boolean
}
