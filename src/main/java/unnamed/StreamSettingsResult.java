/*
 * Wraps the JsonObject that a successful stream-settings build yields.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/** An outbound's Xray streamSettings object. */
public final class StreamSettingsResult extends StreamSettingsBuilder {
    public final JsonObject settings;

    public StreamSettingsResult(JsonObject settings) {
        this.settings = settings;
    }
}
