/*
 * Draws one ServerRow for each payment method in the state. It marks the row whose id equals the
 * selected method, and a tap passes that method's id to onSelectMethod.
 */
package unnamed;

import kotlin.Unit;

/**
 * The top-up's payment methods card (kind 0): one selectable row per method; a disabled method cannot be
 * chosen.
 */
public final class MethodList implements Function3Lambda {
    public final BalanceState state;
    public final DispatchFunction onSelectMethod;
    public final byte kind;

    public MethodList(BalanceState state, DispatchFunction onSelectMethod, byte kind) {
        this.state = state;
        this.onSelectMethod = onSelectMethod;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposerInterface c = (ComposerInterface) composer;
        for (Object item : state.methods) {
            CryptoAsset method = (CryptoAsset) item;
            boolean selected = method.id.equals(state.selectedMethod);
            // Keyed by method id, so Compose keeps each row's state with its method when the list
            // changes.
            c.startMovableGroup(1433263170, method.id);
            // A row can be chosen only when its method is enabled and the state is not busy.
            ProfileUtils.ServerRow(selected, method.enabled && !state.busy, method.label, method.asset + " · " + method.network, null,
                    () -> onSelectMethod.invoke(method.id), null, null, c, 0, 192);
            c.end(false);
        }
        return Unit.INSTANCE;
    }
}
