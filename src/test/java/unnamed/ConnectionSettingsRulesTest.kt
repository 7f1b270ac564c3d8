package unnamed

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The connection settings' checks as the save button runs them (SwitchedActionTask kind 10): separators, the count, the MTU range. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionSettingsRulesTest {
    private val store = SettingsRepository(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0))
    private val model = PhoneInputViewModel(store)

    private fun save(dns: String, mtu: String): ConnectionSettings {
        model.state.setValue(ConnectionSettings.copy(model.state.value as ConnectionSettings, dns, mtu, null, null, false, false, false,
            null, null, null, 1792))
        SwitchedActionTask(0, model, PhoneInputViewModel::class.java, "save", "save()V", 0, 10).invoke()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.state.value as ConnectionSettings
            if (state.saved || state.dnsState != null || state.mtuError != null) return state
            Thread.sleep(10)
        }
        return model.state.value as ConnectionSettings
    }

    @Test
    fun dnsEntriesAndTheMtuAreCheckedBeforeTheyAreSaved() {
        // Any of the separators; a blank MTU leaves the engines' own.
        assertTrue(save("1.1.1.1;8.8.8.8\t2620:fe::fe\n", "").saved)
        assertEquals(listOf("1.1.1.1", "8.8.8.8", "2620:fe::fe"), store.settings.value.dnsServers)
        assertNull(store.settings.value.mtu)
        // Five entries are one too many; an entry that is no address is reported before the count.
        assertEquals(DnsListTooLong.INSTANCE, save("1.1.1.1, 1.0.0.1, 8.8.8.8, 8.8.4.4, 9.9.9.9", "").dnsState)
        assertEquals("256.1.1.1", (save("1.1.1.1, 1.0.0.1, 8.8.8.8, 8.8.4.4, 256.1.1.1", "").dnsState as InvalidDns).value)
        // The MTU range is 1280 to 1500, both ends in.
        assertTrue(save("1.1.1.1", "1280").saved)
        assertTrue(save("1.1.1.1", "1500").saved)
        for (mtu in listOf("1279", "1501", "big")) assertEquals(mtu, NameStatus.INSTANCE, save("1.1.1.1", mtu).mtuError)
        assertEquals(1500, store.settings.value.mtu)
    }
}
