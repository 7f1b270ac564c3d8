package unnamed

import android.content.Context

/** What the connectivity probe through the VPN network needs: the context (for its networks) and the client it derives its own from. */
class VpnConnectivityProbe(@JvmField val context: Context, @JvmField val clientSource: HttpClient)
