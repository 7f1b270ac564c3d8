package unnamed

import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger

/** A held binding to the sing-box service: the connection, its binder and messenger, and the death watch. */
class ServiceBinding(
    @JvmField val connection: ServiceConnection,
    @JvmField val binder: IBinder,
    @JvmField val messenger: Messenger,
    @JvmField val deathRecipient: IBinder.DeathRecipient,
)
