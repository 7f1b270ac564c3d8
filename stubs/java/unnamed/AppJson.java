package unnamed;

import kotlinx.serialization.json.Json;

// Stand-in: the app's kotlinx.serialization.json.Json instance (Json.Default).
public final class AppJson {
    private AppJson() {
    }

    public static final Json json = Json.Default;
}
