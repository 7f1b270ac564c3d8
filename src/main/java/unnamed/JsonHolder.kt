package unnamed

import com.belnenex.vpn.data.account.AccountDto
import com.belnenex.vpn.data.account.AwgNodeDto
import java.time.Instant
import kotlinx.serialization.json.Json

/** The account API's JSON format, and its account reply turned into the app's Account. */
object JsonHolder {
    /** Replies carry more keys than the app reads; those are skipped. */
    @JvmField
    val json = JsonCodec(Json { ignoreUnknownKeys = true })

    /**
     * expiresAt (epoch seconds) is the sign-in session's expiry when the reply holds one; without
     * it the account's own session block gives it. The subscription URLs are the AWG ones (each
     * node's, as AccountVaultSaver stores them back, else the map's "awg"), then the proxy one.
     */
    @JvmStatic
    fun toAccount(dto: AccountDto, expiresAt: Long?): Account {
        val sessionExpiry = expiresAt ?: dto.session?.expiresAt
        val subscriptions = dto.subscriptions as Map<String, String?>
        val nodes = (dto.awgNodes as List<AwgNodeDto>?)?.map { AwgNode(it.nodeId, it.name, it.url, it.ready) }
        val urls = (nodes?.map { it.endpoint } ?: listOfNotNull(subscriptions["awg"])) + listOfNotNull(subscriptions["proxy"])
        return Account(
            dto.accountId, dto.email, if (dto.kind == "promo") AccountKind.PROMO else AccountKind.EMAIL, dto.emailVerified,
            dto.status, dto.paidUntil?.let(Instant::ofEpochSecond), dto.access?.vpn ?: false, dto.access?.reason,
            sessionExpiry?.let(Instant::ofEpochSecond), dto.session?.offlineGraceHours ?: 0L, ArrayList(urls),
            dto.traffic?.upload ?: 0L, dto.traffic?.download ?: 0L, dto.promoAvailable, dto.supportUrl, dto.device?.name,
            nodes?.let(::ArrayList), subscriptions["proxy"],
        )
    }

    /** A v1/me reply as the app's Account. */
    @JvmStatic
    fun accountFrom(body: String): Account =
        toAccount(json.decodeFromString(body, AccountDto.`$serializer`.INSTANCE) as AccountDto, null)
}
