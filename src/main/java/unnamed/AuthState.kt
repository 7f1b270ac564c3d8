package unnamed

/** The auth screen's step: log in, create an account, ask for a reset code, or enter a mailed code (VerifyEmail, CodeStep). */
interface AuthState

/** Log in with an email (or a promo login) and password. */
object SignInStep : AuthState

/** Create an account with an email and password. */
object RegisterStep : AuthState

/** Ask for a password reset code by email. */
object ResetStep : AuthState

/** Set a new password with the reset code mailed to [email]. */
data class CodeStep(@JvmField val email: String) : AuthState
