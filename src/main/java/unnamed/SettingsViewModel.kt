package unnamed

import androidx.lifecycle.ViewModel

/**
 * The settings screen's view model: the promo code form ([state], a PromoForm), the account deletion
 * dialog ([dialogState]), the stored settings ([settingsStore]: ResumableAction kind 11 applies updates
 * through it), the app language ([localeStore], ActionHandler tag 24) and the account ([accounts]: the
 * refresh and the promo code's registration). Its actions are SwitchedActionTask kinds 19-21 and
 * ActionHandler tags 23-24.
 */
class SettingsViewModel(
    @JvmField val settingsStore: SettingsRepository,
    @JvmField val localeStore: LocaleStore,
    @JvmField val accounts: AccountSessionManager,
) : ViewModel() {
    @JvmField
    val state = i03(PromoForm(9, null))

    @JvmField
    val dialogState = i03(DialogState.HIDDEN)

    /** The promo code as typed. */
    fun setCode(code: String) {
        while (true) {
            val before = state.value as PromoForm
            if (state.h(before, PromoForm(code, false, null, false))) return
        }
    }

    fun closeDialog() {
        dialogState.value = DialogState.HIDDEN
    }
}
