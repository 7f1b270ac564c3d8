package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The payment instructions of an invoice (render: a card with BalanceCardContent kind 1 over the composition's
 * coroutine scope and the clipboard; Function2Adapter kind 0 restarts it), with the address card's body merged in
 * (kind 16: the recipient address).
 */
public final class ProbeContent implements Function3Lambda {
    public final Invoice invoice;
    public final byte kind;

    public ProbeContent(Invoice invoice, byte kind) {
        this.invoice = invoice;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        TextRenderer.drawText(invoice.recipientAddress, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(c).valueStyle, c, 0, 0,
                131070);
        return Unit.INSTANCE;
    }

    public static void render(Invoice invoice, ComposerInterface composer, int changed) {
        composer.startRestartGroup(-1980470817);
        CoroutineScope scope = Modifiers.rememberScope(composer);
        ClipboardPort clipboard = (ClipboardPort) composer.consume(Theme.CLIPBOARD);
        ZeroFactory.card(null, null, 0L, false, CancellableContinuations.composableLambda(-1187602571,
                new BalanceCardContent(invoice, scope, clipboard, (byte) 1), composer), composer, 24576, 15);
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new Function2Adapter(invoice, changed, (byte) 0);
        }
    }
}
