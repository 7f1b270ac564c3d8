/*
 * Draws the settings screen as one column: the header, the theme and language choices, the promo
 * code field with its status line and apply button, then the account buttons and the deletion
 * dialog. It reads the view model's promo form, stored settings and dialog state through
 * collectAsState, so a new value in any of them recomposes the screen. Choices and buttons call
 * view model methods, and the only state held here is the dialog's remembered password. Each
 * startNode and replace group is closed in reverse order before the restart group ends.
 */
package unnamed;

import com.belnenex.vpn.R;

import android.content.Context;

import kotlin.Unit;

/**
 * The settings screen (the SettingsRoute destination): the theme mode, the app language, the promo code with its
 * apply button, refreshing the account, signing out and deleting the account; its buttons are the view model's actions
 * as SwitchedActionTask kinds 19 and 20 run them. The account deletion dialog (DispatchingLambda kinds 0, 25 and 26),
 * opened by kind 21, confirms through the view model's deleteAccount (ActionHandler tag 20).
 */
public final class SettingsScreen {
    private SettingsScreen() {
    }

    /**
     * Restartable composable: the restart group opened here closes at the end, and changed carries
     * the caller's change flags into the restart block.
     */
    public static void settingsScreen(ZeroArgFunction onBack, SettingsViewModel viewModel, ComposerInterface composer, int changed) {
        composer.startRestartGroup(1530318866);
        // A new PromoForm from setCode or the promo task arrives here and recomposes the screen.
        PromoForm promo = (PromoForm) NodesExtensions.collectAsState(viewModel.state, composer).getValue();
        composer.startNode("Column", Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
        UiTokens.screenHeader(ResultUtils.stringResource(R.string.settings_title, composer), onBack, composer, 0);
        // Only the theme mode is read from the stored settings, and it changes once setThemeMode's
        // update has gone through the repository's settings flow.
        ThemeMode theme = ((StoredSettings) NodesExtensions.collectAsState(viewModel.settingsStore.getSettings(), composer).getValue()).getThemeMode();
        SubscriptionPolicy2.sectionLabel(ResultUtils.stringResource(R.string.settings_theme, composer), null, composer, 0, 2);
        // Labels are indexed by ordinal, so this array needs one entry per ThemeMode constant in
        // declaration order, or the lookup throws ArrayIndexOutOfBoundsException.
        int[] themeLabels = {R.string.settings_theme_system, R.string.settings_theme_light, R.string.settings_theme_dark};
        for (ThemeMode mode : ThemeMode.values()) {
            option(themeLabels[mode.ordinal()], mode == theme, () -> {
                viewModel.setThemeMode(mode);
                return Unit.INSTANCE;
            }, composer);
        }
        // Both language() and setLanguage() need this context to reach LocaleManager on API 33 and
        // later.
        Context context = (Context) composer.consume(LocalResources.context);
        String language = viewModel.language(context);
        SubscriptionPolicy2.sectionLabel(ResultUtils.stringResource(R.string.settings_language, composer), null, composer, 0, 2);
        // The languages the app's texts come in; "" follows the system's.
        String[] languages = {"", "en"};
        int[] languageLabels = {R.string.settings_language_system, R.string.settings_language_en};
        // The tag and label arrays are parallel, and matching uses exact string equality: "en"
        // selects the second row, while a platform tag such as "en-US" selects no row.
        for (int i = 0; i < languages.length; i++) {
            String tag = languages[i];
            option(languageLabels[i], tag.equals(language), () -> {
                viewModel.setLanguage(context, tag);
                return Unit.INSTANCE;
            }, composer);
        }
        // Each keystroke goes through setCode, which clears busy, error and done. The field is
        // disabled while the form is busy and is told whether an error is set.
        UiPrimitives.outlinedTextField(promo.code, new DispatchFunction() {
            @Override
            public Object invoke(Object text) {
                viewModel.setCode((String) text);
                return Unit.INSTANCE;
            }
        }, Sizing.FILL_WIDTH, !promo.busy, null, CancellableContinuations.composableLambda(-1270548271,
                (Function2Lambda) (c, flags) -> SentinelValue.label(R.string.settings_promo_code, c), composer), null, null, null, promo.error != null,
                null, null, null, true, 0, 0, null, null, composer, 0, 0, 0);
        // An EMPTY error shows the empty-code text and any other kind shows the invalid-code text.
        // Otherwise a done form shows the success text, and an empty group stands in when neither
        // applies.
        if (promo.error != null) {
            composer.startReplaceGroup(-1951640140);
            TextRenderer.drawText(ResultUtils.stringResource(promo.error.kind == AuthErrorKind.EMPTY ? R.string.auth_err_empty : R.string.settings_promo_invalid,
                    composer), null, ((AppColors) composer.consume(LocalAppColors.KEY)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                    0, 131066);
            composer.end(false);
        } else if (promo.done) {
            composer.startReplaceGroup(-1951569390);
            TextRenderer.drawText(ResultUtils.stringResource(R.string.settings_promo_done, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131070);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1951520288);
            composer.end(false);
        }
        // Apply is disabled while the form is busy.
        ScreenParts.actionButton(new SwitchedActionTask(0, viewModel, SettingsViewModel.class, "applyPromo", "applyPromo()V", 0, (byte) 19),
                new ButtonSpec(R.string.settings_promo_apply, !promo.busy), composer, 0);
        SentinelValue.textButton(new SwitchedActionTask(0, viewModel, SettingsViewModel.class, "refresh", "refresh()V", 0, (byte) 20), null, true,
                null, null, null, CancellableContinuations.composableLambda(-1420281590,
                        (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.settings_refresh, c), composer), composer, 805306368, 510);
        // Sign-out calls the view model directly, and signOut launches the logout in the view
        // model's scope.
        SentinelValue.textButton((ZeroArgFunction) () -> {
            viewModel.signOut();
            return Unit.INSTANCE;
        }, null, true, null, null, null, CancellableContinuations.composableLambda(-1420281591,
                (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.settings_sign_out, c), composer), composer, 805306368, 510);
        SentinelValue.textButton(new SwitchedActionTask(0, viewModel, SettingsViewModel.class, "openDeleteDialog", "openDeleteDialog()V", 0, (byte) 21),
                null, true, null, null, null, CancellableContinuations.composableLambda(-1420281592,
                        (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.settings_delete_account, c), composer), composer, 805306368, 510);
        // The dialog composes in every pass, so its remembered password keeps one slot whether the
        // dialog is shown or not.
        deleteDialog(viewModel, composer);
        composer.end(true);
        // A null scope means nothing is restarted. Otherwise the block re-runs settingsScreen with
        // the same arguments and the changed flags passed through updateChangedFlags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                settingsScreen(onBack, viewModel, (ComposerInterface) c, NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The account deletion dialog while it is open: its body and password field (DispatchingLambda kind 0), Delete
     * (kind 25: the view model's deleteAccount with the typed password) and Cancel (kind 26: closes it, the field cleared).
     */
    private static void deleteDialog(SettingsViewModel viewModel, ComposerInterface composer) {
        DialogState dialog = (DialogState) NodesExtensions.collectAsState(viewModel.dialogState, composer).getValue();
        // On the first composition rememberedValue gives EMPTY, so one MutableValue is created and
        // then reused, keeping the typed password across recompositions.
        Object password = composer.rememberedValue();
        if (password == ComposerMarkers.EMPTY) {
            password = new MutableValue("");
            composer.updateRememberedValue(password);
        }
        MutableValue field = (MutableValue) password;
        // The open branch closes the AlertDialog node with end(true) and then its replace group
        // with end(false).
        if (dialog.shown) {
            composer.startReplaceGroup(-1951400112);
            composer.startNode("AlertDialog", EmptyModifier.INSTANCE);
            new DispatchingLambda((byte) 0, 2, dialog, field).invoke(composer, 0);
            new DispatchingLambda((byte) 25, 2, dialog, (ZeroArgFunction) () -> {
                // The password is read when Delete is clicked, not when the dialog composed.
                viewModel.deleteAccount((String) field.getValue());
                return Unit.INSTANCE;
            }).invoke(composer, 0);
            new DispatchingLambda((byte) 26, 2, (ZeroArgFunction) () -> {
                viewModel.closeDialog();
                return Unit.INSTANCE;
            }, field).invoke(composer, 0);
            composer.end(true);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1951400113);
            composer.end(false);
        }
    }

    /** One choice of a setting: a row with its radio button, selected when it is the current value. */
    private static void option(int label, boolean selected, ZeroArgFunction onClick, ComposerInterface composer) {
        // The full-width row carries the selectable modifier and the click, so tapping the text
        // also chooses the option.
        composer.startNode("Row", Modifiers.selectable(Sizing.FILL_WIDTH, selected, true, null, onClick));
        RadioButtons.radioButton(selected, null, true, null, composer, 48, 52);
        TextRenderer.drawText(ResultUtils.stringResource(label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070);
        composer.end(true);
    }
}
