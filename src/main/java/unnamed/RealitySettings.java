/*
 * Writes the Xray reality settings fields into a JSON object builder that comes in as the function
 * argument. It walks two parallel arrays of keys and values so that every field follows the same
 * skip rule.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

/** An Xray realitySettings object (kind 2) from the link's sni, fp, pbk, sid, spx and pqv. */
public final class RealitySettings implements Function1 {
    public final String serverName;
    public final String fingerprint;
    public final String publicKey;
    public final String shortId;
    public final String spiderX;
    public final String mldsa65Verify;
    public final byte kind;

    public RealitySettings(String serverName, String fingerprint, String publicKey, String shortId, String spiderX,
                           String mldsa65Verify, byte kind) {
        this.serverName = serverName;
        this.fingerprint = fingerprint;
        this.publicKey = publicKey;
        this.shortId = shortId;
        this.spiderX = spiderX;
        this.mldsa65Verify = mldsa65Verify;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder settings = (JsonObjectBuilder) arg;
        // Both arrays must keep the same length and order, because index i pairs each key with its
        // value; serverName goes with sni, fingerprint with fp, and so on.
        String[] keys = {"serverName", "fingerprint", "publicKey", "shortId", "spiderX", "mldsa65Verify"};
        String[] values = {serverName, fingerprint, publicKey, shortId, spiderX, mldsa65Verify};
        for (int i = 0; i < keys.length; i++) {
            // Null values and those StringUtils.isBlank reports are skipped, so the object holds
            // only fields with content and never an empty key.
            if (values[i] != null && !StringUtils.isBlank(values[i])) {
                NodesExtensions.setString(settings, keys[i], values[i]);
            }
        }
        return Unit.INSTANCE;
    }
}
