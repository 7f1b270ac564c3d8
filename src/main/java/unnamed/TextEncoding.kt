package unnamed

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets

/** Text to bytes without a String copy of it (a secret's chars are encoded straight from their buffer). */
object TextEncoding {
    /** UTF-8 bytes of [text]; malformed input is replaced, and the encoder's own buffer is wiped. */
    @JvmStatic
    fun encodeUtf8(text: CharSequence): ByteArray {
        val encoder = StandardCharsets.UTF_8.newEncoder()
        val buffer = encoder.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE)
            .encode(CharBuffer.wrap(text))
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        if (buffer.hasArray() && !buffer.isReadOnly) buffer.array().fill(0)
        return bytes
    }
}
