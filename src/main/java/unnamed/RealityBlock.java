/*
 * Fills the reality JSON object handed in as this Kotlin function's argument. It always sets
 * enabled, adds each key only when its value is non-null, and returns Unit as a builder lambda
 * must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

/** The reality object of a sing-box TLS block (kind 0): enabled, with the link's public key and short id. */
public final class RealityBlock implements Function1 {
    public final String publicKey;
    public final String shortId;
    public final byte kind;

    public RealityBlock(String publicKey, String shortId, byte kind) {
        this.publicKey = publicKey;
        this.shortId = shortId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder reality = (JsonObjectBuilder) arg;
        NodesExtensions.putBoolean(reality, "enabled", Boolean.TRUE);
        // A null key is left out rather than written as JSON null, but an empty string would still
        // be written.
        if (publicKey != null) {
            NodesExtensions.putString(reality, "public_key", publicKey);
        }
        if (shortId != null) {
            NodesExtensions.putString(reality, "short_id", shortId);
        }
        return Unit.INSTANCE;
    }
}
