/*
 * Fills a JSON object builder with TLS fields when invoked as a one-argument function. Each
 * optional string is skipped when null or blank, but allowInsecure is always written, so the
 * object is never empty. The alpn text becomes a JSON array of trimmed protocol names.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** An Xray tlsSettings object (kind 2): server name, allowInsecure, fingerprint and the comma-separated alpn. */
public final class TlsSettings implements Function1 {
    public final String serverName;
    public final boolean allowInsecure;
    public final String fingerprint;
    public final String alpn;
    public final byte kind;

    public TlsSettings(String serverName, boolean allowInsecure, String fingerprint, String alpn, byte kind) {
        this.serverName = serverName;
        this.allowInsecure = allowInsecure;
        this.fingerprint = fingerprint;
        this.alpn = alpn;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder settings = (JsonObjectBuilder) arg;
        if (serverName != null && !StringUtils.isBlank(serverName)) {
            NodesExtensions.setString(settings, "serverName", serverName);
        }
        // Written unconditionally, so a false value still appears explicitly in the object.
        settings.put("allowInsecure", JsonElementKt.JsonPrimitive(allowInsecure));
        if (fingerprint != null && !StringUtils.isBlank(fingerprint)) {
            NodesExtensions.setString(settings, "fingerprint", fingerprint);
        }
        if (alpn != null && !StringUtils.isBlank(alpn)) {
            ArrayBuilder protocols = new ArrayBuilder();
            // For example " h2, http/1.1, ," gives ["h2","http/1.1"], because each piece is
            // trimmed and any piece that ends up empty is dropped.
            for (String protocol : alpn.split(",")) {
                if (!protocol.trim().isEmpty()) {
                    protocols.add(JsonElementKt.JsonPrimitive(protocol.trim()));
                }
            }
            // An alpn of "," is not blank but splits into nothing, so an empty alpn array is still
            // put here.
            settings.put("alpn", protocols.build());
        }
        return Unit.INSTANCE;
    }
}
