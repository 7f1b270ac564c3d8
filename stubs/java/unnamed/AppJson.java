package unnamed;

import kotlinx.serialization.json.Json;

// Stand-in: the app's kotlinx.serialization.json.Json instance (Json.Default).
public final class AppJson {
    private AppJson() {
    }

    public static final ra1 json = new ra1(Json.Default);
}
