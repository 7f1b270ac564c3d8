package unnamed

import android.content.Context

/** The graph's binding 42: the app context a connectivity check runs in (its view model is not in the app). */
class ConnectivityProbe(@JvmField val context: Context)
