/*
 * Composes the token contract address as one text in the theme typography's value style. The card
 * supplies the address when it builds this, and each invocation draws it with the composer it is
 * given.
 */
package unnamed;

import kotlin.Unit;

/** The payment instructions' token contract card body (kind 8): the contract address. */
public final class ContractText implements Function3Lambda {
    public final String contract;
    public final byte kind;

    public ContractText(String contract, byte kind) {
        this.contract = contract;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        TextRenderer.drawText(contract, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.typography(c).valueStyle, c, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
