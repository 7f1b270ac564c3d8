package unnamed

import java.util.Base64

/** WireGuard keys as the engine's UAPI text takes them. */
object KeyEncoding {
    /** A base64 32-byte key as lower-case hex, or null when the text is no such key. */
    @JvmStatic
    fun decodeKey(key: String): String? {
        val bytes = try {
            Base64.getDecoder().decode(key.trim())
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (bytes.size != 32) return null
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
