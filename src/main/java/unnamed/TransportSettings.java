/*
 * Writes one transport's settings into a JSON object builder, with the layout chosen by kind. Kind
 * 1 nests the second value in a headers object, and kind 2 puts it as a flat host field. Any other
 * kind gets the seed and header-type pair, where both values are optional.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * An Xray transport settings object: kind 1 wsSettings (path, Host header), kind 2
 * httpupgradeSettings (path, host), kind 3 kcpSettings (seed, header type).
 */
public final class TransportSettings implements Function1 {
    public final String first;
    public final String second;
    public final byte kind;

    public TransportSettings(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        JsonObjectBuilder settings = (JsonObjectBuilder) arg;
        switch (kind) {
            case 1:
                // path is passed without the null or blank check that the seed branch applies.
                NodesExtensions.setString(settings, "path", first);
                if (second != null) {
                    // Host goes inside its own object: second "h" gives headers {"Host":"h"}.
                    JsonObjectBuilder headers = new JsonObjectBuilder();
                    NodesExtensions.setString(headers, "Host", second);
                    settings.put("headers", headers.build());
                }
                break;
            case 2:
                NodesExtensions.setString(settings, "path", first);
                if (second != null) {
                    NodesExtensions.setString(settings, "host", second);
                }
                break;
            // This is the default rather than case 3, so any kind other than 1 or 2 takes this
            // branch.
            default:
                if (first != null && !StringUtils.isBlank(first)) {
                    NodesExtensions.setString(settings, "seed", first);
                }
                // A blank header type leaves out the header object entirely, rather than writing
                // an empty type.
                if (second != null && !StringUtils.isBlank(second)) {
                    JsonObjectBuilder header = new JsonObjectBuilder();
                    NodesExtensions.setString(header, "type", second);
                    settings.put("header", header.build());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
