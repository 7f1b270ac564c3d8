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
    private val inputs: ArrayList<BuildAwgProfileSummariesInput>,
    private val timestamp: Long
) {
    /**
     * Returns created, updated and deleted counts. Rerunning with the same keys creates nothing
     * and keeps the stored ids.
     */
    suspend operator fun invoke(): ProfileSyncResult {
        var createdCount = 0
        var updatedCount = 0

        // 1. Load the stored rows, keyed by their source key.
        @Suppress("UNCHECKED_CAST")
        val existing = RoomCalls.performSuspending(
            ProfilesBySourceQuery(profileId, 11.toByte()), repository.profileDao.database, true, false
        ) as Iterable<ProfileEntity>
        // associateBy keeps the last stored row when a key repeats.
        val existingByKey = existing.associateBy { it.key }

        // 2. Build the rows and secrets, keeping user-set fields of stored rows.
        val protectedIds = HashSet<String>(inputs.size)
        val summaries = ArrayList<ProfileEntity>(inputs.size)
        val secrets = ArrayList<ProfileSecretEntity>(inputs.size)
        for (input in inputs) {
            val profile = input.profile
            val key = profile.key
            val stored = existingByKey[profile.key]
            protectedIds.add(key)
            // Keeping the stored id keeps the secret's associated data unchanged across syncs.
            val id = stored?.id ?: UUID.randomUUID().toString()
            // Favorite, latency, custom name and createdAt come from a stored row. Every other
            // field comes from the input.
            val favorite = if (stored != null) stored.favorite else profile.favorite
            val latency = if (stored != null) {
                ProfileMapping.latencyOf(stored.latencyStatus, stored.latencyMs, stored.latencyCheckedAt)
            } else {
                profile.latency
            }
            val name = if (stored != null && stored.hasCustomName) stored.name else profile.name
            val hasCustomName = if (stored != null) stored.hasCustomName else false
            val awgSummary = profile.awgSummary
            val awgSummaryJson = if (awgSummary != null) {
                val dto = AwgSummaryDto(
                    awgSummary.junkPacketCount, awgSummary.junkPacketMinSize, awgSummary.junkPacketMaxSize,
                    awgSummary.initPacketJunkSize, awgSummary.responsePacketJunkSize,
                    awgSummary.initPacketMagicHeader, awgSummary.responsePacketMagicHeader,
                    awgSummary.underloadPacketMagicHeader, awgSummary.transportPacketMagicHeader,
                    awgSummary.version
                )
                ProfileMapping.json.encodeToString(AwgSummaryDto.serializer(), dto)
            } else {
                null
            }
            val latencyStatus = when {
                // Any other latency type throws.
                latency == UncheckedLatency || latency == PendingLatency -> "UNCHECKED"
                latency is MeasuredLatency -> "MEASURED"
                latency is TimedOutLatency -> "TIMEOUT"
                latency is UnavailableLatency -> "UNAVAILABLE"
                else -> throw NoWhenBranchMatchedException()
            }
            val latencyMs = (latency as? MeasuredLatency)?.millis
            val latencyCheckedAt = latency.checkedAt?.toEpochMilli()
            val createdAt = if (stored != null) stored.createdAt else timestamp
            summaries.add(
                ProfileEntity(
                    id, this.profileId, key, name, profile.protocol.name, profile.enabled, profile.host,
                    profile.port, profile.countryCode, profile.countryName, profile.city,
                    ProfileMapping.encodeList(profile.dnsServers),
                    ProfileMapping.encodeList(profile.allowedIps),
                    ProfileMapping.encodeList(profile.excludedApps),
                    profile.mtu, profile.keepAliveSeconds, awgSummaryJson, latencyStatus, latencyMs,
                    latencyCheckedAt, profile.premium, favorite, hasCustomName,
                    ProfileMapping.encodeList(IterableConversions.toList(profile.features)),
                    ProfileMapping.encodeList(IterableConversions.toList(profile.tags)),
                    createdAt, this.timestamp
                )
            )

            // 3. Encrypt the secret with the row id as associated data; the plain bytes are wiped afterwards.
            val secretBytes = input.secret.transform(TextEncoding::encodeUtf8) as ByteArray
            // finally wipes the plain bytes even when encryption throws.
            val secret = try {
                val sealed = repository.secretEncryptor.cipher.encrypt(secretBytes, id.toByteArray(Charsets.UTF_8))
                ProfileSecretEntity(id, "belnenex.secrets.v1", sealed.first as ByteArray, sealed.second as ByteArray, 1)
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
        val staleIds = existingByKey.values.filter { it.key !in protectedIds }.map { it.id }
        if (staleIds.isNotEmpty()) {
            repository.profileDao.deleteByIds(staleIds)
        }

        // 5. Write rows, secrets and sync state.
        RoomCalls.performSuspending(
            InsertEntitiesStatement(repository.profileDao, summaries, 0.toByte()),
            repository.profileDao.database, false, true
        )
        RoomCalls.performSuspending(
            InsertEntitiesStatement(repository.secretDao, secrets, 2.toByte()),
            repository.secretDao.database, false, true
        )
        RoomCalls.performSuspending(
            SyncStateUpdate(summaries.size, timestamp, profileId),
            repository.syncStateDao.database, false, true
        )

        // The deleted count equals the number of stale ids.
        val result = ProfileSyncResult(createdCount, updatedCount, staleIds.size)
        AppLogger.debug("ProfileSyncWriter", SyncLogMessage(profileId, result, 5.toByte()))
        return result
    }
}
