package unnamed

/**
 * The auth screen's state: the step, what is typed in each field, whether a request runs, the last
 * error and a notice (a string resource: a code was sent, the password was changed).
 */
data class AuthUiState(
    @JvmField val step: AuthState = SignInStep,
    @JvmField val identifier: String = "",
    @JvmField val email: String = "",
    @JvmField val password: String = "",
    @JvmField val recoveryEmail: String = "",
    @JvmField val code: String = "",
    @JvmField val busy: Boolean = false,
    @JvmField val error: AuthError? = null,
    @JvmField val notice: Int? = null,
) {
    /** The state while a request runs: busy, with the last error and notice cleared. */
    fun busy(): AuthUiState = copy(busy = true, error = null, notice = null)
}
