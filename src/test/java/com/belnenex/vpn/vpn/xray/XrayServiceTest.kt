package com.belnenex.vpn.vpn.xray

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.belnenex.vpn.MainLooperHost
import com.belnenex.vpn.xraynative.XrayBox
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.XrayClient
import unnamed.XrayDeathListener

/** V3: the Xray engine in XrayService, started through XrayClient, serving its local SOCKS inbound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XrayServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        XrayBox.nativeStop()
    }

    @Test
    fun startsXrayInItsServiceBehindALocalSocksInbound() {
        // Host step: binding XrayService reaches a running instance of it.
        val service = Robolectric.buildService(XrayService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, XrayService::class.java), service.onBind(Intent()))
        val port = ServerSocket(0).use { it.localPort }
        val config = """{"inbounds":[{"tag":"socks-in","protocol":"socks","listen":"127.0.0.1","port":$port}],"outbounds":[{"protocol":"freedom"}]}"""

        val error = MainLooperHost.await(scope.async { XrayClient(app).start(config, XrayDeathListener { }) })
        assertNull(error)
        Socket("127.0.0.1", port).use { socket ->
            socket.getOutputStream().write(byteArrayOf(5, 1, 0))
            val reply = ByteArray(2)
            socket.getInputStream().read(reply)
            assertArrayEquals(byteArrayOf(5, 0), reply)
        }
    }
}
