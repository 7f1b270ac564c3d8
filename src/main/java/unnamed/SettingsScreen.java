package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;

/**
 * The settings screen (the SettingsRoute destination): the promo code with its apply button and refreshing
 * the account; its buttons are the view model's actions as SwitchedActionTask kinds 19 and 20 run them. (The
 * account deletion dialog, DispatchingLambda kinds 0, 25 and 26 opened by kind 21, confirms through the
 * password job of ActionHandler tag 20, which job A6 brings.)
 */
public final class SettingsScreen {
    private SettingsScreen() {
    }

    public static void settingsScreen(ZeroArgFunction onBack, SettingsViewModel viewModel, ComposerInterface composer, int changed) {
        composer.startRestartGroup(1530318866);
        PromoForm promo = (PromoForm) NodesExtensions.collectAsState(viewModel.state, composer).getValue();
        composer.startNode("Column", Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
        ScreenParts.titleBar(ResultUtils.stringResource(R.string.settings_title, composer), onBack, composer, 0);
        UiPrimitives.outlinedTextField(promo.code, new DispatchFunction() {
            @Override
            public Object invoke(Object text) {
                viewModel.setCode((String) text);
                return Unit.INSTANCE;
            }
        }, Sizing.FILL_WIDTH, !promo.busy, null, CancellableContinuations.composableLambda(-1270548271,
                (Function2Lambda) (c, flags) -> SentinelValue.label(R.string.settings_promo_code, c), composer), null, null, null, promo.error != null,
                null, null, null, true, 0, 0, null, null, composer, 0, 0, 0);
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
        ScreenParts.actionButton(new SwitchedActionTask(0, viewModel, SettingsViewModel.class, "applyPromo", "applyPromo()V", 0, (byte) 19),
                new ButtonSpec(R.string.settings_promo_apply, !promo.busy), composer, 0);
        SentinelValue.textButton(new SwitchedActionTask(0, viewModel, SettingsViewModel.class, "refresh", "refresh()V", 0, (byte) 20), null, true,
                null, null, null, CancellableContinuations.composableLambda(-1420281590,
                        (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.settings_refresh, c), composer), composer, 805306368, 510);
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                settingsScreen(onBack, viewModel, (ComposerInterface) c, NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
