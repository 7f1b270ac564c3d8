package unnamed

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The settings screen's view model: the promo code form ([state], a PromoForm), the account deletion
 * dialog ([dialogState]), the stored settings ([settingsStore]: ResumableAction kind 11 applies updates
 * through it), the app language ([localeStore], ActionHandler tag 24) and the account ([accounts]: the
 * refresh, the promo code's registration, the account's deletion and signing out). Its actions are
 * SwitchedActionTask kinds 19-21 and ActionHandler tags 20 and 23-24 (deleteAccount, run, setLanguage).
 */
class SettingsViewModel(
    @JvmField val settingsStore: SettingsRepository,
    @JvmField val localeStore: LocaleStore,
    @JvmField val accounts: AccountSessionManager,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow<Any?>(PromoForm(9, null))

    @JvmField
    val dialogState = MutableStateFlow<Any?>(DialogState.HIDDEN)

    /** The promo code as typed. */
    fun setCode(code: String) {
        while (true) {
            val before = state.value as PromoForm
            if (state.compareAndSet(before, PromoForm(code, false, null, false))) return
        }
    }

    fun closeDialog() {
        dialogState.value = DialogState.HIDDEN
    }

    /**
     * Deletes the account with the password typed in the dialog (ActionHandler tag 20): not while its request runs; an
     * empty password only shows its error; otherwise ResumableAction kind 5 sends it and leaves the dialog's outcome.
     */
    fun deleteAccount(password: String) {
        if ((dialogState.value as DialogState).visible) return
        if (password.isEmpty()) {
            while (true) {
                val current = dialogState.value as DialogState
                if (dialogState.compareAndSet(current, DialogState(current.visible, AuthError(AuthErrorKind.EMPTY, null, null)))) return
            }
        }
        dialogState.value = DialogState(null, 2)
        CoroutineLauncher.launch(viewModelScope, null, null, ResumableAction(this, password, null, 5), 3)
    }

    /** Signs out: the session ends here and on the server. */
    fun signOut() {
        viewModelScope.launch { logout(accounts) }
    }

    /** Stores a change of the settings (ActionHandler tag 23: ResumableAction kind 11 applies it in the store). */
    fun run(update: SettingsUpdate) {
        CoroutineLauncher.launch(viewModelScope, null, null, ResumableAction(this, update, null, 11), 3)
    }

    fun setThemeMode(mode: ThemeMode) = run { it.copy(themeMode = mode) }

    /** The app language (ActionHandler tag 24): from API 33 the platform keeps it as the app's locales; "" follows the system. */
    fun setLanguage(context: Context, tag: String) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java)?.applicationLocales = LocaleList.forLanguageTags(tag)
        }
        localeStore.stateLazy.value.state.setValue(tag)
    }

    /** The app language as chosen ("" for the system's). */
    fun language(context: Context): String =
        if (Build.VERSION.SDK_INT >= 33) context.getSystemService(LocaleManager::class.java)?.applicationLocales?.toLanguageTags().orEmpty()
        else localeStore.stateLazy.value.state.getValue() as String? ?: ""
}
