package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

// Stand-in: Compose's AndroidClipboard under a renamed name: the system clipboard of its context.
class AndroidClipboardPort(@JvmField val owner: Owner) : ClipboardPort {
    fun setClipEntry(entry: ClipData?) {
        if (entry != null) owner.clipboardManager().setPrimaryClip(entry) else owner.clipboardManager().clearPrimaryClip()
    }

    class Owner(private val context: Context) {
        fun clipboardManager(): ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
