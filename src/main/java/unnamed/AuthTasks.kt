package unnamed

import com.belnenex.vpn.R
import com.belnenex.vpn.data.account.AccountApi
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Where a finished auth request leaves the screen: an error, or the next step (a sign-in returns to the log-in step, shown again after a sign-out). */
private fun AuthViewModel.settle(result: Any?, next: AuthState?, notice: Int? = null) {
    when (result) {
        is ApiFailureInfo, NetworkUnavailable, null -> fail(result)
        is EmailNotVerified -> {
            setEmail(result.email)
            finish(VerifyEmail(result.email), null)
        }
        else -> finish(next, notice)
    }
}

/** Asks the server to mail a password reset code to [email]; the same reply comes whether or not it has an account. */
private suspend fun requestReset(accounts: AccountRepository, email: String): Any? {
    val body = buildJsonObject { put("email", email.trim().lowercase(Locale.ROOT)) }.toString()
    return when (val reply = (accounts.api as AccountApi).post("v1/auth/password/reset", body) { it }) {
        is ApiSuccess -> PasswordResetRequested
        is ApiError -> accounts.toErrorResult(reply)
        ApiUnreachable -> NetworkUnavailable
    }
}

/** The server took the reset request. */
private object PasswordResetRequested

/**
 * The auth screen's requests (SwitchedActionTask starts them through AuthViewModel.launch), by kind:
 * 0 log in, 1 a reset code for the recovery address, 2 register, 3 a reset code for the typed email.
 */
class AuthSubmitTask(
    private val viewModel: AuthViewModel,
    private val state: AuthUiState,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val accounts = viewModel.accounts
        when (kind.toInt()) {
            0 -> viewModel.settle(LoginSession(accounts, state.identifier, state.password).invokeSuspend(), SignInStep)
            1 -> viewModel.settle(requestReset(accounts, state.recoveryEmail), CodeStep(state.recoveryEmail.trim()))
            2 -> viewModel.settle(AuthCoroutine(accounts, state.email, state.password)(), VerifyEmail(state.email.trim().lowercase(Locale.ROOT)))
            else -> viewModel.settle(requestReset(accounts, state.email), CodeStep(state.email.trim()))
        }
        return Unit
    }
}

/** Sets the new password with the mailed reset code (kind 1); a done reset goes back to log in. */
class CodeVerifyTask(
    private val viewModel: AuthViewModel,
    private val step: CodeStep,
    private val state: AuthUiState,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = AuthCoroutine(viewModel.accounts, step.email, state.code, state.password)()
        if (result == PasswordResetDone) viewModel.setIdentifier(step.email)
        viewModel.settle(result, SignInStep, R.string.auth_reset_done)
        return Unit
    }
}

/** The mailed confirmation code for a new address, by kind: 1 confirms it (signing in), 0 has a new code mailed. */
class PasswordTask(
    private val viewModel: AuthViewModel,
    private val step: VerifyEmail,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val state = viewModel.state.value as AuthUiState
        when (kind.toInt()) {
            1 -> viewModel.settle(VerifyLoginCoroutine(viewModel.accounts as AccountSessionManager, step.email, state.code)(), SignInStep)
            // Logging in to an unconfirmed address mails a new code and answers that it is unconfirmed.
            else -> when (val result = LoginSession(viewModel.accounts, step.email, state.password).invokeSuspend()) {
                is EmailNotVerified -> viewModel.finish(null, R.string.auth_code_resent)
                else -> viewModel.settle(result, SignInStep)
            }
        }
        return Unit
    }
}
