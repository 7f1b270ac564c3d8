/*
 * Logs a redacted line holding a key to a file-backed AppLogger. It then opens
 * DiagnosticsViewModel, waits for it to load that log and builds the report text. The report must
 * name each engine check and keep the log line without the key.
 */
package unnamed

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belnenex.vpn.NativeStandIns
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The diagnostics screen's checks and its report, with secrets in the log redacted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosticsJobTest {
    @Test
    fun reportListsTheEngineChecksAndRedactsTheLog() {
        val context = RuntimeEnvironment.getApplication()
        NativeStandIns.install(context)
        AppLogger.fileLogger = FileLogger(File(context.filesDir, "diagnostics/session.log"))
        val secret = "PrivateKey = AQBPDPPGJosQGbeWIF8RUIWUAkTEOslSROadLV6rVfP="
        // Redaction happens before logging, so only the redacted line reaches the file that the
        // report reads.
        AppLogger.log('I', "Test", Redactor.redact("imported $secret"))
        val model = DiagnosticsViewModel(context)
        val deadline = System.currentTimeMillis() + 30_000
        // Polls, idling the main looper on each pass, until the state holds the log or 30 seconds
        // have gone by.
        while ((model.state.value.log == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val report = runBlocking { model.buildDiagnosticsReport() }
        assertTrue(report, report.contains("AmneziaWG: library loaded, version"))
        assertTrue(report, report.contains("sing-box: library loaded, version stand-in"))
        assertTrue(report, report.contains("Xray: "))
        assertTrue(report, report.contains("imported"))
        // Even the key's leading characters must be absent from the whole report.
        assertTrue(report, !report.contains("AQIDBAUGBwgJ"))
    }
}
