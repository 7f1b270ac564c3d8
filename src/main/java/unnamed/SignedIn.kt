package unnamed

/** A sign-in the server granted (login, code confirmation): the session token and its account. */
data class SignedIn(@JvmField val token: String, @JvmField val account: Account)
