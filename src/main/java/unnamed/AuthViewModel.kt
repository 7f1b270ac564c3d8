package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The sign-in screens' view model: the step and the typed fields ([state], an [AuthUiState]); its
 * actions (log in, register, confirm the mailed code, reset the password) are the function references
 * SwitchedActionTask runs, each starting one of the auth tasks through [launch].
 */
class AuthViewModel(@JvmField val accounts: AccountRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow<Any?>(AuthUiState())

    init {
        // A sign-out the server forced (401, or 403 account_blocked) tells its message on the log-in step, as the steps show their errors.
        viewModelScope.launch {
            accounts.state.collect { state ->
                if (state is AccountState.SignedOut && state.message != null) edit { it.copy(error = AuthError(AuthErrorKind.OTHER, state.message, null)) }
            }
        }
    }

    private fun edit(change: (AuthUiState) -> AuthUiState) {
        while (true) {
            val before = state.value
            if (state.compareAndSet(before, change(before as AuthUiState))) return
        }
    }

    /** A form check failed: its error is shown and nothing is sent. */
    fun setError(kind: AuthErrorKind) = edit { it.copy(error = AuthError(kind, null, null), busy = false) }

    /** A request ended in the server's error reply, or without an answer. */
    fun fail(result: Any?) = edit {
        val error = when (result) {
            is ApiFailureInfo -> AuthError(AuthErrorKind.of(result), result.message, result.retryAfter)
            else -> AuthError(AuthErrorKind.OFFLINE, null, null)
        }
        it.copy(error = error, busy = false)
    }

    /** Marks the screen busy through [update] (a state transform), then runs [block] (an auth task) in the view model's scope. */
    @Suppress("UNCHECKED_CAST")
    fun launch(update: Any, block: Any): Job {
        edit { (update as (Any?) -> Any?).invoke(it) as AuthUiState }
        return viewModelScope.launch { (block as suspend (CoroutineScope) -> Any?).invoke(this) }
    }

    /**
     * A request is done: the screen moves to [step] (null: stays) with an optional notice. A new step starts with no code and
     * no password, but for the code step of a new address, whose new code is asked for with the password typed.
     */
    fun finish(step: AuthState?, notice: Int?) = edit {
        it.copy(step = step ?: it.step, busy = false, error = null, notice = notice, code = if (step != null) "" else it.code,
            password = if (step == null || step is VerifyEmail) it.password else "")
    }

    fun showStep(step: AuthState) = edit { it.copy(step = step, error = null, notice = null, code = "", password = "") }

    fun setIdentifier(text: String) = edit { it.copy(identifier = text, error = null) }

    fun setEmail(text: String) = edit { it.copy(email = text, error = null) }

    fun setPassword(text: String) = edit { it.copy(password = text, error = null) }

    fun setRecoveryEmail(text: String) = edit { it.copy(recoveryEmail = text, error = null) }

    fun setCode(text: String) = edit { it.copy(code = text.filter(Char::isDigit).take(6), error = null) }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        @JvmStatic
        fun isValidEmail(text: String): Boolean = EMAIL.matches(text.trim())
    }
}
