package unnamed

// What the account API's auth requests end in, besides a sign-in and the server's error
// (ApiFailureInfo).

/** The server gave no answer, or one that could not be read. */
data object NetworkUnavailable : ActionResult

/** The address is registered and its confirmation code mailed. */
data class Registered(val email: String) : ActionResult

/** Signed out: the session is dropped. */
data object AuthCompleted : ActionResult

/** The mailed code was right and the new password is set. */
data object PasswordResetDone : ActionResult

/** The address must be confirmed with the mailed code before it can log in. */
data class EmailNotVerified(val email: String) : ActionResult
