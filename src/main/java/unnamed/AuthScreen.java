/*
 * Draws the account sign-in flow in Compose from the view model's AuthUiState. authScreen collects
 * the state, picks a title from the current step and hands off to authSection. authSection
 * branches on the step's type to lay out text fields, a message line, one main button and links.
 * While state.busy is set, every field, button and link is disabled. Typed text goes straight to
 * the view model's setters. Buttons run named view model actions through SwitchedActionTask, and
 * links move between steps through showStep.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;

/**
 * The sign-in screens (SentinelValue.authScreen and authSection; they move into SentinelValue when
 * SwitchedActionTask joins the build): the step's title, then its fields, error or notice, and buttons.
 * Each button is the view model's action as SwitchedActionTask runs it (kinds 2 to 8).
 */
public final class AuthScreen {
    private AuthScreen() {
    }

    /** The whole screen: a column with the step's title and its section. */
    public static void authScreen(AuthViewModel viewModel, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1330917166);
        AuthUiState state = (AuthUiState) NodesExtensions.collectAsState(viewModel.state, composer).getValue();
        // The Column opened here is closed by composer.end(true) below, after the section, so the
        // title and the section are both its children.
        composer.startNode("Column", LayoutModifiers.paddingAll(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 24.0F));
        int title;
        // The checks run in order, and any step they don't match, including the sign-in step, gets
        // the login title. CodeStep shares the reset title because it finishes the reset that
        // ResetStep begins.
        if (state.step instanceof RegisterStep) {
            title = R.string.auth_title_register;
        } else if (state.step instanceof ResetStep || state.step instanceof CodeStep) {
            title = R.string.auth_title_reset;
        } else if (state.step instanceof VerifyEmail) {
            title = R.string.auth_title_verify;
        } else {
            title = R.string.auth_title_login;
        }
        TextRenderer.drawText(ResultUtils.stringResource(title, composer), Semantics.semantics(EmptyModifier.INSTANCE, false,
                new HeadingSemantics((byte) 11)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).titleStyle, composer,
                0, 0, 131068);
        authSection(viewModel, composer, 0);
        composer.end(true);
        // endRestartGroup gives null when nothing read in this group can change, and then no
        // restart block is stored.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingFunction(viewModel, changed, (byte) 0);
        }
    }

    /** The step's fields, its error or notice, and its buttons. */
    public static void authSection(AuthViewModel viewModel, ComposerInterface composer, int changed) {
        composer.startRestartGroup(1461094543);
        AuthUiState state = (AuthUiState) NodesExtensions.collectAsState(viewModel.state, composer).getValue();
        // This one flag gates every input on every step, so nothing can be sent again while a
        // request is running.
        boolean idle = !state.busy;
        AuthState step = state.step;
        if (step instanceof RegisterStep) {
            // Each step has its own replace-group key. Moving to another step replaces the whole
            // subtree instead of reusing the previous step's fields.
            composer.startReplaceGroup(-1920116410);
            field(R.string.auth_field_email, state.email, viewModel::setEmail, idle, composer);
            // state.password is shared by the register, login and new-password fields, so text
            // typed on one of those steps is still there on the next.
            field(R.string.auth_field_password, state.password, viewModel::setPassword, idle, composer);
            messages(state, composer);
            button(R.string.auth_action_register, action(viewModel, "register", 4), idle, composer);
            link(R.string.auth_action_to_login, () -> showStep(viewModel, SignInStep.INSTANCE), idle, composer);
            composer.end(false);
        } else if (step instanceof VerifyEmail) {
            composer.startReplaceGroup(-1920023262);
            // The address comes from the step itself, not from the form's fields, so the notice
            // names the address the code was sent to.
            TextRenderer.drawText(ResultUtils.formattedStringResource(R.string.auth_code_sent, new Object[]{((VerifyEmail) step).email}, composer), null,
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).bodyStyle, composer, 0, 0, 131070);
            field(R.string.auth_field_code, state.code, viewModel::setCode, idle, composer);
            messages(state, composer);
            button(R.string.auth_action_confirm, action(viewModel, "confirmEmail", 7), idle, composer);
            // Resending is shown as a link but runs a view model action (kind 8), just as a button
            // does.
            link(R.string.auth_action_resend, action(viewModel, "resendCode", 8), idle, composer);
            link(R.string.auth_action_to_login, () -> showStep(viewModel, SignInStep.INSTANCE), idle, composer);
            composer.end(false);
        } else if (step instanceof ResetStep) {
            composer.startReplaceGroup(-1919935087);
            // Reset has its own recoveryEmail field, so the register email and login identifier
            // stay untouched.
            field(R.string.auth_field_email, state.recoveryEmail, viewModel::setRecoveryEmail, idle, composer);
            messages(state, composer);
            button(R.string.auth_action_send_code, action(viewModel, "requestReset", 3), idle, composer);
            link(R.string.auth_action_to_login, () -> showStep(viewModel, SignInStep.INSTANCE), idle, composer);
            composer.end(false);
        } else if (step instanceof CodeStep) {
            composer.startReplaceGroup(-1919871733);
            TextRenderer.drawText(ResultUtils.formattedStringResource(R.string.auth_code_sent, new Object[]{((CodeStep) step).email}, composer), null,
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).bodyStyle, composer, 0, 0, 131070);
            field(R.string.auth_field_code, state.code, viewModel::setCode, idle, composer);
            // On the code step, the password field takes the new password that confirmReset sets.
            field(R.string.auth_field_new_password, state.password, viewModel::setPassword, idle, composer);
            messages(state, composer);
            button(R.string.auth_action_set_password, action(viewModel, "confirmReset", 5), idle, composer);
            link(R.string.auth_action_to_login, () -> showStep(viewModel, SignInStep.INSTANCE), idle, composer);
            composer.end(false);
        } else {
            // This fallback branch covers the sign-in step and any step type not matched above.
            composer.startReplaceGroup(-1919790213);
            field(R.string.auth_field_identifier, state.identifier, viewModel::setIdentifier, idle, composer);
            field(R.string.auth_field_password, state.password, viewModel::setPassword, idle, composer);
            messages(state, composer);
            button(R.string.auth_action_login, action(viewModel, "login", 2), idle, composer);
            link(R.string.auth_action_forgot, () -> showStep(viewModel, ResetStep.INSTANCE), idle, composer);
            link(R.string.auth_action_to_register, () -> showStep(viewModel, RegisterStep.INSTANCE), idle, composer);
            composer.end(false);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingFunction(viewModel, changed, (byte) 1);
        }
    }

    /** The view model's action as its function reference runs it. */
    private static ZeroArgFunction action(AuthViewModel viewModel, String name, int kind) {
        // The descriptor name + "()V" describes a method with no parameters and no result. Each
        // name passed here must be such a method on AuthViewModel, and its kind must be the one
        // SwitchedActionTask dispatches: 2 login, 3 requestReset, 4 register, 5 confirmReset, 7
        // confirmEmail, 8 resendCode.
        return new SwitchedActionTask(0, viewModel, AuthViewModel.class, name, name + "()V", 0, (byte) kind);
    }

    /**
     * Returns Unit so the call can serve as a link's ZeroArgFunction, which must give back a
     * value.
     */
    private static Object showStep(AuthViewModel viewModel, AuthState step) {
        viewModel.showStep(step);
        return Unit.INSTANCE;
    }

    private static Listener2 label(int resId, ComposerInterface composer) {
        // The lambda is keyed by the resource id, so each field's label is remembered on its own.
        return CancellableContinuations.composableLambda(resId, (Function2Lambda) (c, flags) -> {
            ComposerInterface labelComposer = (ComposerInterface) c;
            TextRenderer.drawText(ResultUtils.stringResource(resId, labelComposer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    labelComposer, 0, 0, 131070);
            return Unit.INSTANCE;
        }, composer);
    }

    private static void field(int labelRes, String value, java.util.function.Consumer<String> onChange, boolean enabled, ComposerInterface composer) {
        // The movable group is keyed by the label resource. Two fields in one step, such as email
        // and password, keep separate identities and keep their state when a neighbouring field
        // appears or goes.
        composer.startMovableGroup(-1203957361, labelRes);
        // Adapts the Java Consumer to the DispatchFunction the text field calls with each new
        // text. The return value is always Unit.
        UiPrimitives.outlinedTextField(value, new DispatchFunction() {
            @Override
            public Object invoke(Object text) {
                onChange.accept((String) text);
                return Unit.INSTANCE;
            }
        }, Sizing.FILL_WIDTH, enabled, null, label(labelRes, composer), null, null, null, false, null, null, null, true, 0, 0, null, null, composer,
                0, 0, 0);
        composer.end(false);
    }

    private static void button(int labelRes, ZeroArgFunction onClick, boolean enabled, ComposerInterface composer) {
        composer.startMovableGroup(1877386046, labelRes);
        // A minimum height of 52 with a NaN maximum leaves the button's height without an upper
        // bound.
        KeccakConstants.button(onClick, Sizing.heightIn(Sizing.FILL_WIDTH, 52.0F, Float.NaN), enabled, null, null, null, null, null,
                CancellableContinuations.composableLambda(labelRes, (Function3Lambda) (scope, c, flags) -> {
                    ComposerInterface buttonComposer = (ComposerInterface) c;
                    TextRenderer.drawText(ResultUtils.stringResource(labelRes, buttonComposer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            buttonComposer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }, composer), composer, 805306368, 504);
        composer.end(false);
    }

    private static void link(int labelRes, ZeroArgFunction onClick, boolean enabled, ComposerInterface composer) {
        // Links use their own group key, separate from buttons, but are keyed by label the same
        // way. One label can therefore appear as both a button and a link without clashing.
        composer.startMovableGroup(-1764436587, labelRes);
        SentinelValue.textButton(onClick, null, enabled, null, null, null,
                CancellableContinuations.composableLambda(labelRes, (Function3Lambda) (scope, c, flags) -> {
                    ComposerInterface linkComposer = (ComposerInterface) c;
                    TextRenderer.drawText(ResultUtils.stringResource(labelRes, linkComposer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            linkComposer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }, composer), composer, 805306368, 506);
        composer.end(false);
    }

    /** The step's error (in the error colour) or its notice. */
    private static void messages(AuthUiState state, ComposerInterface composer) {
        // An error always wins over a notice, so a failed request hides the notice from before it.
        AuthError error = state.error;
        if (error != null) {
            composer.startReplaceGroup(-2076418338);
            String text = SentinelValue.resolveText(error, composer);
            // The error text uses the theme's error colour from LocalAppColors. A notice below is
            // drawn in the default colour.
            TextRenderer.drawText(text, null, ((AppColors) composer.consume(LocalAppColors.KEY)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(composer).bodyStyle, composer, 0, 0, 131066);
            composer.end(false);
        } else if (state.notice != null) {
            composer.startReplaceGroup(-2076332719);
            // notice holds a string resource id, not ready text, so it follows the device
            // language.
            TextRenderer.drawText(ResultUtils.stringResource(state.notice, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(composer).bodyStyle, composer, 0, 0, 131070);
            composer.end(false);
        } else {
            // When there is nothing to show, an empty group still opens and closes, so the group
            // structure is the same in all three cases.
            composer.startReplaceGroup(-2076295001);
            composer.end(false);
        }
    }
}
