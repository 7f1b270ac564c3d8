package unnamed

import android.content.Context
import io.nekohasekai.libbox.Libbox
import java.io.File

/** The diagnostics screen's sing-box check: whether libbox is bundled, then its version once loaded. */
class ContextAction(private val context: Context, private val kind: Int) : ZeroArgFunction {
    override fun invoke(): Any {
        if (!File(context.applicationInfo.nativeLibraryDir, "libbox.so").isFile) {
            return "the sing-box engine is not bundled for this device"
        }
        return "library loaded, version " + Libbox.version()
    }
}
