/*
 * A composable that reads the payments model's state once per composition and lays it out in one
 * full-width column. Whether the checkout is loaded picks which replace group fills the upper
 * part. Whether an invoice exists picks the lower part. Clicks go straight back to the model as
 * selectMethod, topUp or reload.
 */
package unnamed;

import com.belnenex.vpn.R;

import kotlin.Unit;

/**
 * The payments screen (the PaymentsRoute destination) over the payments view model: the balance screen (ProfileUtils'
 * balance, packs or amount, methods and top-up, history) while the checkout is loaded, else its header with the load
 * error and a retry; then the tracked invoice's top-up row and, while it can still be paid, its payment instructions.
 */
public final class PaymentsScreen {
    private PaymentsScreen() {
    }

    public static void paymentsScreen(ZeroArgFunction onBack, PaymentMonitor model, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1632478110);
        // Collecting the state inside this restart group makes each new PaymentState recompose the
        // screen.
        PaymentState state = (PaymentState) NodesExtensions.collectAsState(model.getStateView(), composer).getValue();
        composer.startNode("Column", Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
        BalanceState checkout = state.getCheckout();
        // With a checkout, the balance screen fills the upper part. Its two callbacks cast the
        // incoming value to String before passing it to the model.
        if (checkout != null) {
            composer.startReplaceGroup(-1180377291);
            ProfileUtils.BalanceScreen(checkout, onBack, new DispatchFunction() {
                @Override
                public Object invoke(Object method) {
                    model.selectMethod((String) method);
                    return Unit.INSTANCE;
                }
            }, new DispatchFunction() {
                @Override
                public Object invoke(Object amount) {
                    model.topUp((String) amount);
                    return Unit.INSTANCE;
                }
            }, false, state.getShowWarning(), composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1180205416);
            UiTokens.screenHeader(ResultUtils.stringResource(R.string.balance_title, composer), onBack, composer, 0);
            ResultWrapper error = state.getAction();
            // Retry appears only with an error. A null checkout and no error show just the header.
            if (error != null) {
                ProfileUtils.BalanceErrorText(error, composer, 0);
                // The task is bound to the model's reload method by name and descriptor, so
                // renaming that method breaks this button.
                ScreenParts.actionButton(new SwitchedActionTask(0, model, PaymentMonitor.class, "reload", "reload()V", 0, (byte) 9),
                        new ButtonSpec(R.string.action_retry, true), composer, 0);
            }
            composer.end(false);
        }
        Invoice payment = state.getPayment();
        if (payment != null) {
            composer.startReplaceGroup(-1179989007);
            FloatPacker.pack(payment, composer, 0);
            // Once the invoice is PAID or EXPIRED, the payment instructions are hidden. Every
            // other status still shows them below the top-up row.
            if (payment.status != InvoiceStatus.PAID && payment.status != InvoiceStatus.EXPIRED) {
                ProbeContent.render(payment, composer, 0);
            }
            composer.end(false);
        } else {
            // The else branch opens and closes an empty group, so each branch still emits exactly
            // one replace group.
            composer.startReplaceGroup(-1179890318);
            composer.end(false);
        }
        // Closes the Column node opened above; it must come before endRestartGroup.
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        // When the composer returns a scope, its block re-runs this function with the same onBack
        // and model, and ORs the low bit into the flags.
        if (scope != null) {
            scope.updateBlock = (Function2Lambda) (c, flags) -> {
                paymentsScreen(onBack, model, (ComposerInterface) c, NodesExtensions.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
