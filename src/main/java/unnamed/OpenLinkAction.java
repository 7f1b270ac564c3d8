package unnamed;

import kotlin.Unit;

/** A link button's click: hands its URL to the card's link handler (kind 1 the payment link, 2 the support link). */
public final class OpenLinkAction implements ZeroArgFunction {
    public final DispatchFunction onClick;
    public final String url;
    public final byte kind;

    public OpenLinkAction(DispatchFunction onClick, String url, byte kind) {
        this.onClick = onClick;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(url);
        return Unit.INSTANCE;
    }
}
