/*
 * Holds the two suspending tasks behind the settings buttons. The promo task sends the trimmed
 * code through AccountRequestCoroutine and maps the result to an AuthError or to none. It then
 * swaps the view model's PromoForm in a compare-and-set loop. The refresh task asks the account
 * manager to refresh.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the promo code (kind 5, SwitchedActionTask kind 19): POST v1/auth/promo-register through
 * AccountRequestCoroutine's promo variant; the form ends done, or with the server's error.
 */
class SettingsSyncTask(
    private val viewModel: SettingsViewModel,
    private val form: PromoForm,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The request either returns its result at once or suspends and resumes this call with it.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> {
            AccountRequestCoroutine(viewModel.accounts, form.code.trim(), it as Continuation<Any?>, 1).invokeSuspendRaw(Unit)
        }
        val error = when (result) {
            is ApiFailureInfo -> AuthError(AuthErrorKind.of(result), result.message, result.retryAfter)
            // A null result counts as offline, as NetworkUnavailable does, and any other value
            // counts as success.
            NetworkUnavailable, null -> AuthError(AuthErrorKind.OFFLINE, null, null)
            else -> null
        }
        // The loop retries if setCode replaced the form meanwhile, so the latest typed code is
        // kept.
        while (true) {
            val before = viewModel.state.value as PromoForm
            // Either way busy becomes false: an error is copied into the current form, and success
            // sets done with no error.
            val after = if (error != null) PromoForm.copy(before, false, error, 9) else PromoForm(before.code, false, null, true)
            if (viewModel.state.compareAndSet(before, after)) break
        }
        return Unit
    }
}

/** Reads the account again from the server (kind 1, SwitchedActionTask kind 20). */
class SettingsRefreshTask(private val viewModel: SettingsViewModel, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.accounts.refreshAccount(true)
        return Unit
    }
}
