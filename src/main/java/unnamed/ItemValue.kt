package unnamed

import java.time.Instant

/**
 * The signed-in session as the vault stores it and the session manager caches it: the bearer
 * token, the account, when the server last confirmed it, and whether credentials are still due.
 */
data class ItemValue(
    @JvmField val token: String,
    @JvmField val account: Account,
    @JvmField val verifiedAt: Instant,
    @JvmField val credentialsPending: Boolean,
) {
    /** The stored account, as the account's lookup (SwitchedActionTask kind 18) reads it. */
    @JvmField
    val value: Account = account
}
