package unnamed

import android.util.Log
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets

/**
 * Reads encrypted profile secrets from the database and decrypts them, and removes secret rows
 * that have no owning profile.
 */
class SecretStore(
    val cipher: KeystoreCipher,
    db: ConfigHolder,
) {
    private val database = db

    /**
     * Decrypt and return the stored [ProfileSecret] for [profileId].
     *
     * Returns [SecretMissing] when no secret row exists for the profile, or [SecretUnreadable]
     * when the stored row cannot be decrypted.
     */
    internal suspend fun loadSecret(profileId: String): SecretLoadResult {
        // A null result means no row exists for this profile, which is reported as missing rather
        // than as an error.
        val entity = RoomCalls.performSuspending(ProfileOperation(profileId, 12), database.controller, true, false) as ProfileSecretEntity?
            ?: return SecretMissing
        val payload = SecretEnvelope(entity.keyAlias, entity.iv, entity.ciphertext, entity.version)
        val plaintext = try {
            // The profile id's UTF-8 bytes are passed to decryption along with the stored payload.
            KeystoreCipher.decrypt(payload, profileId.toByteArray(Charsets.UTF_8))
        } catch (error: SecretStoreException) {
            // The message is redacted first, then written to both logcat and the diagnostic log.
            val message = Redactor.redactSensitive("stored configuration for profile $profileId is unreadable: ${error.message}")
            Log.w("SecretStore", message)
            AppLogger.log('W', "SecretStore", message)
            return SecretUnreadable
        }
        try {
            val decoder: CharsetDecoder = StandardCharsets.UTF_8.newDecoder()
            val action = CodingErrorAction.REPLACE
            // With REPLACE, invalid UTF-8 becomes replacement characters instead of throwing, so
            // decoding always yields a secret.
            val buffer: CharBuffer = decoder.onMalformedInput(action).onUnmappableCharacter(action)
                .decode(ByteBuffer.wrap(plaintext))
            // The caller gets its own copy, so the decoder's buffer can be zeroed below.
            val chars = CharArray(buffer.remaining())
            buffer.get(chars)
            // Wipe the decoder's own copy of the plaintext.
            if (buffer.hasArray() && !buffer.isReadOnly) {
                val backing = buffer.array()
                backing.fill('\u0000', 0, backing.size)
            }
            val secret = ProfileSecret(chars)
            return SecretLoaded(secret)
        } finally {
            // This runs on every exit, including decode failures, so the plaintext bytes never
            // outlive this call.
            plaintext.fill(0)
        }
    }

    /**
     * Remove encrypted secret material that has no owning profile.
     */
    internal suspend fun purgeOrphans() {
        val removed = RoomCalls.performSuspending(OrphanSecretQuery(), database.controller, false, true) as Int
        // Nothing is logged when zero rows were removed.
        if (removed > 0) {
            val message = Redactor.redactSensitive("removed $removed orphaned secret rows")
            Log.w("SecretStore", message)
            AppLogger.log('W', "SecretStore", message)
        }
    }

}
