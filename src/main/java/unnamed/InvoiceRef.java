package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A reference to a payment invoice kept for a session and payment interface, under a display alias. */
public final class InvoiceRef {
    public final String sessionId;
    public final String interfaceId;
    public final String invoiceId;
    public final String alias;

    public InvoiceRef(String sessionId, String interfaceId, String invoiceId, String alias) {
        this.sessionId = sessionId;
        this.interfaceId = interfaceId;
        this.invoiceId = invoiceId;
        this.alias = alias;
    }

    public String serialize() {
        try {
            return new JSONObject().put("session_id", sessionId).put("interface_id", interfaceId)
                    .put("invoice_id", invoiceId).put("alias", alias).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
