package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The connection settings screen: the DNS list and MTU as typed, their checks, and the values
 * last saved into [settings] ([dnsText] the DNS list as shown, [mtuText] the MTU).
 */
class PhoneInputViewModel(@JvmField val settings: SettingsRepository) : ViewModel() {
    @JvmField
    var dnsText: String

    @JvmField
    var mtuText: String

    @JvmField
    val state: MutableStateFlow<Any?>

    init {
        val stored = settings.settings.value
        dnsText = stored.dnsServers.joinToString(", ")
        mtuText = stored.mtu?.toString() ?: ""
        state = MutableStateFlow<Any?>(ConnectionSettings(stored, dnsText, mtuText, null, null, false, false, false, null, null, null))
    }
}
