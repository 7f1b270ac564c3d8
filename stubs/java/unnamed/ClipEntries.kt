package unnamed

import android.content.ClipData

// Stand-in: Compose's toClipEntry for text under a renamed holder.
object ClipEntries {
    @JvmStatic
    fun fromText(text: ClipText): ClipData = ClipData.newPlainText("", text.text)
}
