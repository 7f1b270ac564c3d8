/*
 * Draws the connection settings and diagnostics screens and the pieces they share: a full-width
 * main button, a failure card with retry, and the DNS and MTU field panel. Each of the five public
 * composables opens a restart group under its own key and emits its content. When it closes the
 * group and gets a scope back, it stores a block that calls it again with the same arguments.
 * Screen state is read from view model flows through collectAsState. User actions go back as
 * SwitchedActionTask callbacks or as new ConnectionSettings values written into the view model's
 * state.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The screens' parts. DispatchingLambda restarts them (kinds 3 to 5 and 12) under the R8-merged names its lines
 * give, SentinelValue (actionButton, diagnosticsScreen) and ZeroFactory (failureCard, settingsPanel), which hand on
 * to these. Kind 2's title bar is UiTokens.screenHeader.
 */
public final class ScreenParts {
    /**
     * Holds only static composables and is never instantiated.
     */
    private ScreenParts() {
    }

    private static void text(String text, TextStyle style, long color, ComposerInterface composer) {
        // Every argument but the string, style and color is left to the renderer's defaults. The
        // last argument takes one of two masks, chosen by whether color is 0L, and callers pass 0L
        // when they bring no color of their own.
        TextRenderer.drawText(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, color == 0L ? 131070 : 131066);
    }

    /** A screen's main button. */
    public static void actionButton(ZeroArgFunction onClick, ButtonSpec button, ComposerInterface composer, int changed) {
        // Opened here and closed by endRestartGroup below, so every early return would have to
        // close it first.
        composer.startRestartGroup(1405627722);
        // The button fills the width with a minimum height of 52 and NaN as the maximum, which
        // leaves it open. ButtonSpec.enabled decides whether it takes taps.
        KeccakConstants.button(onClick, Sizing.heightIn(Sizing.FILL_WIDTH, 52.0F, Float.NaN), button.enabled, null, null, null, null, null,
                CancellableContinuations.composableLambda(-1171462245, (Function3Lambda) (scope, c, flags) -> {
                    ComposerInterface labelComposer = (ComposerInterface) c;
                    text(ResultUtils.stringResource(button.labelRes, labelComposer), null, 0L, labelComposer);
                    return Unit.INSTANCE;
                }, composer), composer, 805306368, 504);
        RestartScope scope = composer.endRestartGroup();
        // endRestartGroup may return null, and only a returned scope gets a restart block; kind 3
        // carries the same onClick and button.
        if (scope != null) {
            scope.updateBlock = new DispatchingLambda(onClick, button, (byte) 3);
        }
    }

    /** A failed check: what failed and a retry button. */
    public static void failureCard(ZeroArgFunction onRetry, ProbeFailure failure, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-448375903);
        SubscriptionPolicy2.card(null, null, 0L, false, CancellableContinuations.composableLambda(1322146094, (Function3Lambda) (scope, c, flags) -> {
            ComposerInterface cardComposer = (ComposerInterface) c;
            // String.valueOf shows a null reason as the text "null" instead of throwing; the text
            // takes the error color from LocalAppColors.
            text(String.valueOf(failure.reason), ThemeAccess.typography(cardComposer).bodyStyle,
                    ((AppColors) cardComposer.consume(LocalAppColors.KEY)).error, cardComposer);
            SentinelValue.textButton(onRetry, null, true, null, null, null, CancellableContinuations.composableLambda(1938237458,
                    (Function3Lambda) (rowScope, rc, rflags) -> SentinelValue.label(R.string.action_retry, rc), cardComposer), cardComposer, 805306368,
                    510);
            return Unit.INSTANCE;
        }, composer), composer, 24576, 15);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kind 4 keeps onRetry and failure so that a restart redraws the same card.
            scope.updateBlock = new DispatchingLambda(onRetry, failure, (byte) 4);
        }
    }

    /**
     * The connection settings' fields: the DNS servers (with ConnectionHintContent's hint or check message)
     * and the MTU (likewise); each edit hands on the settings with the new text and its check cleared.
     */
    public static void settingsPanel(ConnectionSettings settings, DispatchFunction onChange, ComposerInterface composer, int changed) {
        composer.startRestartGroup(1136914180);
        // idle goes in as both fields' enabled flag, so neither field takes input while
        // settings.saving is true.
        boolean idle = !settings.saving;
        UiPrimitives.outlinedTextField(settings.dnsText, new DispatchFunction() {
            @Override
            public Object invoke(Object text) {
                // Each keystroke builds a new ConnectionSettings from the current one with copy,
                // with the typed text in the DNS slot. Nothing is stored here, and onChange
                // decides what happens to it.
                return onChange.invoke(ConnectionSettings.copy(settings, (String) text, null, null, null, false, false, false, null, null, null, 1844));
            }
        }, Sizing.FILL_WIDTH, idle, null, label(R.string.connection_dns_label, composer), null, null,
                CancellableContinuations.composableLambda(-1617311330, new ConnectionHintContent(settings, (byte) 0), composer),
                settings.dnsState != null, null, null, null, false, 0, 0, null, null, composer, 0, 0, 0);
        UiPrimitives.outlinedTextField(settings.mtuText, new DispatchFunction() {
            @Override
            public Object invoke(Object text) {
                // Works like the DNS edit, but the text goes into copy's second slot under a
                // different mask.
                return onChange.invoke(ConnectionSettings.copy(settings, null, (String) text, null, null, false, false, false, null, null, null, 1834));
            }
        }, Sizing.FILL_WIDTH, idle, null, label(R.string.connection_mtu_label, composer), null, null,
                CancellableContinuations.composableLambda(-1406432419, new ConnectionHintContent(settings, (byte) 1), composer),
                settings.mtuError != null, null, null, null, true, 0, 0, null, null, composer, 0, 0, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingLambda(settings, onChange, (byte) 5);
        }
    }

    /**
     * The resource id also serves as the composable lambda's key, so the two field labels get
     * distinct keys without extra constants.
     */
    private static Listener2 label(int resId, ComposerInterface composer) {
        return CancellableContinuations.composableLambda(resId, (Function2Lambda) (c, flags) -> {
            text(ResultUtils.stringResource(resId, (ComposerInterface) c), null, 0L, (ComposerInterface) c);
            return Unit.INSTANCE;
        }, composer);
    }

    /** The diagnostics screen: run the checks, the report as it grows, share it. */
    public static void diagnosticsScreen(ZeroArgFunction onBack, DiagnosticsViewModel viewModel, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1922468807);
        // Reading the value through collectAsState ties this call to the flow, so every new
        // DiagnosticsState redraws the screen.
        DiagnosticsState state = (DiagnosticsState) NodesExtensions.collectAsState(viewModel.getState(), composer).getValue();
        // The Column opened here is closed by end(true) after the share button, and everything
        // drawn in between is its child.
        composer.startNode("Column", Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
        UiTokens.screenHeader(ResultUtils.stringResource(R.string.diagnostics_title, composer), onBack, composer, 0);
        // Run is enabled only while state.getRunning() is false.
        actionButton(new SwitchedActionTask(0, viewModel, DiagnosticsViewModel.class, "run", "run()V", 0, (byte) 12),
                new ButtonSpec(R.string.diagnostics_run, !state.getRunning()), composer, 0);
        // The report as it grows: the device facts, then each engine check as "engine: result".
        for (Object line : CollectionsKt.plus(state.getLines(), state.getProbes())) {
            // LineFormatter kind 6 turns either kind of entry into a string, and that string is
            // also the group key just below.
            String shown = new LineFormatter(6).invoke(line).toString();
            // A movable group keyed by the line's text keeps each row's identity as the list
            // grows; two identical lines share a key.
            composer.startMovableGroup(-1394036117, shown);
            text(shown, ThemeAccess.typography(composer).captionStyle, 0L, composer);
            composer.end(false);
        }
        // Share is enabled only when no run is going and there is at least one device line. Probes
        // alone, with an empty lines list, leave it disabled.
        SentinelValue.textButton(new SwitchedActionTask(0, viewModel, DiagnosticsViewModel.class, "share", "share()V", 0, (byte) 14), null,
                !state.getRunning() && !state.getLines().isEmpty(), null, null, null, CancellableContinuations.composableLambda(-255813398,
                        (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.diagnostics_share, c), composer), composer, 805306368, 506);
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kind 12 keeps only onBack and viewModel; on restart the state is read again from the
            // view model, so it need not be captured.
            scope.updateBlock = new DispatchingLambda(onBack, viewModel, (byte) 12);
        }
    }

    /**
     * The connection settings screen (the ConnectionSettingsRoute destination): the DNS and MTU panel over the
     * view model's state, the save button (PhoneInputViewModel's check-and-save, SwitchedActionTask kind 10), and the ways
     * on to the subscriptions and the diagnostics.
     */
    public static void connectionSettingsScreen(ZeroArgFunction onBack, PhoneInputViewModel viewModel, ZeroArgFunction onOpenSubscriptions,
            ZeroArgFunction onOpenDiagnostics, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1063290711);
        // The settings are read from viewModel.state, the same flow that edits are written into
        // below, so every edit comes back through this read.
        ConnectionSettings settings = (ConnectionSettings) NodesExtensions.collectAsState(viewModel.state, composer).getValue();
        composer.startNode("Column", Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
        UiTokens.screenHeader(ResultUtils.stringResource(R.string.home_connection_settings, composer), onBack, composer, 0);
        settingsPanel(settings, new DispatchFunction() {
            @Override
            public Object invoke(Object edited) {
                // Each edit replaces the whole value of viewModel.state with the copied settings.
                viewModel.state.setValue(edited);
                return Unit.INSTANCE;
            }
        }, composer, 0);
        actionButton(new SwitchedActionTask(0, viewModel, PhoneInputViewModel.class, "save", "save()V", 0, (byte) 10),
                new ButtonSpec(R.string.connection_save, !settings.saving), composer, 0);
        // saved is checked before failed, so it wins if both are set. Each branch opens a replace
        // group with its own key, and the empty else group keeps the group structure the same in
        // every state.
        if (settings.saved) {
            composer.startReplaceGroup(1489020402);
            text(ResultUtils.stringResource(R.string.connection_saved, composer), ThemeAccess.typography(composer).bodyStyle, 0L, composer);
            composer.end(false);
        } else if (settings.failed) {
            composer.startReplaceGroup(1489099330);
            text(ResultUtils.stringResource(R.string.connection_save_failed, composer), ThemeAccess.typography(composer).bodyStyle,
                    ((AppColors) composer.consume(LocalAppColors.KEY)).error, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1489168512);
            composer.end(false);
        }
        SentinelValue.textButton(onOpenSubscriptions, null, true, null, null, null, CancellableContinuations.composableLambda(1489245120,
                (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.subscriptions_title, c), composer), composer, 805306368, 510);
        // This lambda key is one above the subscriptions button's, so the two labels keep separate
        // keys.
        SentinelValue.textButton(onOpenDiagnostics, null, true, null, null, null, CancellableContinuations.composableLambda(1489245121,
                (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.diagnostics_title, c), composer), composer, 805306368, 510);
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Unlike the other composables here, the restart block is a plain lambda that captures
            // all four arguments. It passes changed on with its low bit set through
            // updateChangedFlags.
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                connectionSettingsScreen(onBack, viewModel, onOpenSubscriptions, onOpenDiagnostics, (ComposerInterface) c, NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
