package unnamed

import com.belnenex.vpn.data.account.CredentialsDto

/** A promo-code registration: the new session's token, the issued login and password, the account. */
data class PromoRegistration(@JvmField val token: String, @JvmField val identifier: CredentialsDto, @JvmField val account: Account)
