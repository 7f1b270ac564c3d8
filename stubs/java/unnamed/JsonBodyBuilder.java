// Stand-in for kotlinx.serialization.json's JsonObjectBuilder under its renamed name: wraps the real builder.
package unnamed;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class JsonBodyBuilder {
    public final JsonObjectBuilder real = new JsonObjectBuilder();

    public final JsonObject build() {
        return real.build();
    }
}
