package unnamed

/** What the home view model asks of the screen: the VPN consent, or a message to show. */
sealed interface VpnRequest

data object VpnPermissionRequest : VpnRequest

/** A message (a string resource) the screen shows. */
data class ConnectMessage(val resId: Int) : VpnRequest
