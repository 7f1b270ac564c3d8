// Stand-in for kotlinx.serialization.json.Json under the renamed name its error-body readers use.
package unnamed;

import kotlinx.serialization.json.Json;

public final class JsonFormat extends JsonCodec {
    private JsonFormat() {
        super(Json.Default);
    }
}
