package unnamed

/**
 * The app's stored settings as the VPN side reads them: resume after a restart, the selected
 * server, the connection settings (DNS servers, MTU) the engines use, and the theme.
 */
data class StoredSettings(
    val resumeAfterRestart: Boolean,
    val selectedServerId: String? = null,
    val dnsServers: List<String> = emptyList(),
    val mtu: Int? = null,
    val supportedFeatures: Set<String> = emptySet(),
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
)
