package unnamed

import androidx.lifecycle.ViewModel

/**
 * The connection settings screen: the DNS list and MTU as typed, their checks, and the values
 * last saved into [settings] ([summary] the DNS list as shown, [countText] the MTU).
 */
class PhoneInputViewModel(@JvmField val settings: SettingsRepository) : ViewModel() {
    @JvmField
    var summary: String

    @JvmField
    var countText: String

    @JvmField
    val state: i03

    init {
        val stored = settings.settings.value
        summary = stored.dnsServers.joinToString(", ")
        countText = stored.mtu?.toString() ?: ""
        state = i03(ConnectionSettings(stored, summary, countText, null, null, false, false, false, null, null, null))
    }
}
