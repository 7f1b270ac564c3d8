package unnamed

/** Told when the Xray process dies under a running session. */
fun interface XrayDeathListener {
    fun onXrayDied()
}

/** Links an [XrayDeathListener] to the Xray process's binder. */
class XrayDeathRecipient(private val listener: XrayDeathListener) : android.os.IBinder.DeathRecipient {
    override fun binderDied() = listener.onXrayDied()
}
