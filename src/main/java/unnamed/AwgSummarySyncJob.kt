/*
 * Reconciles the stored profile rows for one profileId with a fresh list of inputs in a single
 * suspend call. It loads the stored rows, builds one ProfileRecord and one encrypted
 * ProfileSecretEntity per input, deletes stored rows whose stableKey no input carries, and then
 * writes the rows, the secrets and a sync-state record. Rows are matched by stableKey. A matched
 * row keeps its id, favorite flag, latency fields, country, city, creation time and any overridden
 * name, and the input supplies every other field.
 */
package unnamed

import com.belnenex.vpn.data.local.entity.AwgSummaryDto
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

/**
 * Writes the given profiles, their encrypted secrets and the sync state,
 * and removes stored profiles that are no longer among the inputs.
 */
class AwgSummarySyncJob(
    private val repository: ProfileSyncWriter,
    private val profileId: String,
    private val inputs: ArrayList<ConfigEntry>,
    private val timestamp: Long
) {
    /**
     * Each input adds one to createdCount when no stored row shares its stableKey, and one to
     * updatedCount otherwise.
     */
    suspend operator fun invoke(): ProfileSyncResult {
        var createdCount = 0
        var updatedCount = 0

        // 1. Load the stored rows, keyed by their source key.
        @Suppress("UNCHECKED_CAST")
        val existing = RoomCalls.performSuspending(
            ProfileOperation(profileId, 11.toByte()), repository.profileDao.database, true, false
        ) as Iterable<ProfileRecord>
        // associateBy keeps the last row for a repeated stableKey. Any earlier row with that key
        // is absent from existingByKey, so it is neither reused nor listed for deletion below.
        val existingByKey = existing.associateBy { it.stableKey }

        // 2. Build the rows and secrets, keeping user-set fields of stored rows.
        val protectedIds = HashSet<String>(inputs.size)
        val summaries = ArrayList<ProfileRecord>(inputs.size)
        val secrets = ArrayList<ProfileSecretEntity>(inputs.size)
        for (input in inputs) {
            val profile = input.request
            val key = profile.stableKey
            val stored = existingByKey[profile.stableKey]
            protectedIds.add(key)
            // Reusing the stored id keeps both the row's key and the secret's associated data the
            // same across syncs. A new input gets a random UUID.
            val id = stored?.id ?: UUID.randomUUID().toString()
            val favorite = if (stored != null) stored.favorite else false
            val latency = if (stored != null) {
                DtoMappers.parseConnectionState(stored.latencyStatus, stored.latencyMs, stored.latencyCheckedAtMillis)
            } else {
                NotMeasured.INSTANCE
            }
            // A name the user overrode survives the sync, and hasCustomName copies the stored flag
            // so the override also holds on the next run.
            val name = if (stored != null && stored.nameOverridden) stored.name else profile.name
            val hasCustomName = if (stored != null) stored.nameOverridden else false
            val awgSummary = profile.obfuscation
            val awgSummaryJson = if (awgSummary != null) {
                val dto = AwgSummaryDto(
                    awgSummary.version, awgSummary.junkPackets, awgSummary.messagePadding,
                    awgSummary.customHeaders, awgSummary.signaturePackets,
                    awgSummary.headerProtection, awgSummary.contentPadding,
                    awgSummary.customTimings, awgSummary.randomTrailers,
                    awgSummary.cookiesDisabled
                )
                DtoMappers.codec.encode(AwgSummaryDto.`$serializer`.INSTANCE, dto)
            } else {
                null
            }
            // Maps the latency state back to its stored status text. Only a Measurement carries
            // millis, so latencyMs is null for the other three states.
            val latencyStatus = when {
                latency == NotMeasured.INSTANCE -> "UNCHECKED"
                latency is Measurement -> "MEASURED"
                latency is TimedOut -> "TIMEOUT"
                latency is Unavailable -> "UNAVAILABLE"
                else -> throw NoWhenBranchMatchedException()
            }
            val latencyMs = (latency as? Measurement)?.millis
            val latencyCheckedAt = latency.checkedAt?.toEpochMilli()
            // createdAt stays fixed for matched rows, while the last field, this.timestamp, is
            // stamped on every row written in this run.
            val createdAt = if (stored != null) stored.createdAtMillis else timestamp
            summaries.add(
                ProfileRecord(
                    id, this.profileId, key, name, profile.protocol.name, profile.protocol.flag, profile.host,
                    profile.port, stored?.country, stored?.city, profile.publicKey,
                    DtoMappers.encodeList(profile.addresses ?: emptyList<String>()),
                    DtoMappers.encodeList(profile.dnsServers ?: emptyList<String>()),
                    DtoMappers.encodeList(profile.allowedIps ?: emptyList<String>()),
                    profile.mtu, profile.keepalive, awgSummaryJson, latencyStatus, latencyMs,
                    latencyCheckedAt, profile.enabled, favorite, hasCustomName,
                    DtoMappers.encodeList(emptyList<String>()),
                    DtoMappers.encodeList(profile.extras?.toList() ?: emptyList<String>()),
                    createdAt, this.timestamp
                )
            )

            // 3. Encrypt the secret with the row id as associated data; the plain bytes are wiped afterwards.
            val secretBytes = input.secret.transform(TextEncoding::encodeUtf8) as ByteArray
            // The finally block zeroes secretBytes whether or not encryption throws. If it does
            // throw, invoke fails before any delete or write below runs.
            val secret = try {
                val sealed = repository.secretEncryptor.cipher.encrypt(secretBytes, id.toByteArray(Charsets.UTF_8))
                // The row id was passed as associated data, which ties each ciphertext to its row
                // id. This is one reason step 2 reuses stored ids.
                ProfileSecretEntity(id, "belnenex.secrets.v1", sealed.iv, sealed.ciphertext, 1)
            } finally {
                secretBytes.fill(0)
            }
            secrets.add(secret)
            if (stored == null) {
                createdCount++
            } else {
                updatedCount++
            }
        }

        // 4. Remove stored rows that no input refers to any more.
        val staleIds = existingByKey.values.filter { it.stableKey !in protectedIds }.map { it.id }
        if (staleIds.isNotEmpty()) {
            repository.profileDao.deleteByIds(staleIds)
        }

        // 5. Write rows, secrets and sync state.
        RoomCalls.performSuspending(
            TaggedContinuation(repository.profileDao, summaries, 0.toByte()),
            repository.profileDao.database, false, true
        )
        RoomCalls.performSuspending(
            TaggedContinuation(repository.secretDao, secrets, 2.toByte()),
            repository.secretDao.controller, false, true
        )
        // The sync state records summaries.size, which always equals inputs.size, together with
        // timestamp for this profileId.
        RoomCalls.performSuspending(
            SyncStateUpdate(summaries.size, timestamp, profileId),
            repository.syncStateDao.database, false, true
        )

        // For example, 3 inputs with 2 matches against 4 stored rows give 1 created, 2 updated and
        // 2 deleted.
        val result = ProfileSyncResult(createdCount, updatedCount, staleIds.size)
        AppLogger.debug("ProfileSyncWriter", SyncLogMessage(profileId, result, 5.toByte()))
        return result
    }
}
