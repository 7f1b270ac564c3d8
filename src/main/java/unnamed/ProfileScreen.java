/*
 * Draws the profile screen as one Compose column. It collects the account, payment and
 * subscription flows. It shows a heading, then the login when an account is signed in, a balance
 * summary when checkout state exists, one card per subscription, and finally the balance and
 * settings buttons. Each optional part opens and closes its own replace group on both branches, so
 * the group layout matches across recompositions. A restart block reruns the whole function with
 * the same arguments.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.belnenex.vpn.R;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The profile screen (the ProfileRoute destination): the signed-in account, its balance summary (ProfileUtils'
 * card, from the payments view model's balance state), each subscription's status card (BalanceCardContent kind 0)
 * and the ways on to the balance screen and settings.
 */
public final class ProfileScreen {
    private ProfileScreen() {
    }

    public static void profileScreen(AccountSessionManager accounts, PaymentMonitor payments, StateFlow<List<Subscription>> subscriptions,
            ZeroArgFunction onOpenBalance, ZeroArgFunction onOpenSettings, ComposerInterface composer, int changed) {
        // This restart group stays open until endRestartGroup at the end. The Column node opened
        // below must be closed first, by end(true).
        composer.startRestartGroup(2106187309);
        AccountState account = (AccountState) NodesExtensions.collectAsState(accounts.getState(), composer).getValue();
        PaymentState payment = (PaymentState) NodesExtensions.collectAsState(payments.getStateView(), composer).getValue();
        // Everything drawn until end(true) goes inside this Column, which fills the width and has
        // 24 padding on each side.
        composer.startNode("Column", LayoutModifiers.paddingAll(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 24.0F));
        TextRenderer.drawText(ResultUtils.stringResource(R.string.tab_profile, composer), Semantics.semantics(EmptyModifier.INSTANCE, false,
                new HeadingSemantics((byte) 11)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeAccess.typography(composer).titleStyle, composer, 0,
                0, 131068);
        // Only a signed-in account shows its login. For any other state, the else branch opens and
        // closes an empty group so the slot layout stays the same.
        if (account instanceof AccountState.Account) {
            composer.startReplaceGroup(-1535287730);
            TextRenderer.drawText(((AccountState.Account) account).getAccount().login, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeAccess.typography(composer).bodyStyle, composer, 0, 0, 131070);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1535190412);
            composer.end(false);
        }
        // A null checkout draws nothing but still passes through an empty group, for the same
        // reason.
        BalanceState balance = payment.getCheckout();
        if (balance != null) {
            composer.startReplaceGroup(-1535125931);
            ProfileUtils.BalanceSummaryCard(balance.info, composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1535061014);
            composer.end(false);
        }
        // Its links open in the browser; its status dot takes the home badge's colours.
        DispatchFunction openLink = new DispatchFunction() {
            @Override
            public Object invoke(Object url) {
                // The url argument is cast to String and opened as a view intent from the host
                // activity.
                composer.host.activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) url)));
                return Unit.INSTANCE;
            }
        };
        // The colours are read once, before the loop, and shared by every card's StatusColors.
        ThemeColors colors = (ThemeColors) composer.consume(LocalAppTypography.current);
        for (Subscription subscription : (List<Subscription>) NodesExtensions.collectAsState(subscriptions, composer).getValue()) {
            // Each card's movable group is keyed by subscription.id. If the list is reordered, a
            // card's remembered state moves with its subscription instead of staying at its old
            // position.
            composer.startMovableGroup(-1534998112, subscription.id);
            SubscriptionPolicy2.card(null, null, 0L, false, CancellableContinuations.composableLambda(-1534998111, new BalanceCardContent(subscription,
                    new StatusColors(colors.positive, colors.negative), openLink, (byte) 0), composer), composer, 24576, 15);
            composer.end(false);
        }
        ScreenParts.actionButton(onOpenBalance, new ButtonSpec(R.string.balance_title, true), composer, 0);
        SentinelValue.textButton(onOpenSettings, null, true, null, null, null, CancellableContinuations.composableLambda(-1724105549,
                (Function3Lambda) (scope, c, flags) -> SentinelValue.label(R.string.settings_title, c), composer), composer, 805306368, 510);
        composer.end(true);
        // endRestartGroup may return null, and then no restart block is set.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures every argument, so a rerun redraws the screen from the
            // flows' current values.
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                profileScreen(accounts, payments, subscriptions, onOpenBalance, onOpenSettings, (ComposerInterface) c,
                        NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
