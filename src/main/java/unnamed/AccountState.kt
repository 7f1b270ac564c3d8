package unnamed

import java.time.Instant

/** What the session manager publishes for the screens: no session read yet, signed in, or signed out. */
sealed interface AccountState {
    data object Empty : AccountState

    /** stale is set when the last refresh failed and the cached account is shown as it was. */
    data class Account(
        val account: unnamed.Account,
        val verifiedAt: Instant,
        val stale: Boolean,
        val credentialsPending: Boolean,
        val generation: Long,
    ) : AccountState

    data class SignedOut(val message: String?) : AccountState
}
