/*
 * Rebuilds an InvoiceRef from the JSON text that InvoiceRef.serialize writes.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads back what InvoiceRef.serialize wrote. */
public final class InvoiceRefCompanion {
    public static InvoiceRef parse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        // getString throws JSONException for a missing key, so all four keys must be present.
        return new InvoiceRef(json.getString("session_id"), json.getString("interface_id"), json.getString("invoice_id"),
                json.getString("alias"));
    }

    private InvoiceRefCompanion() {
    }
}
