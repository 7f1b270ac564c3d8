// Stand-in for the library top-level functions R8 merged under this name: kotlinx.serialization.json's
// JsonObjectBuilder.put(key, String) and kotlinx.coroutines' coroutineScope(block).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class KotlinExtensions {
    private KotlinExtensions() {
    }

    public static JsonElement put(JsonBodyBuilder builder, String key, String value) {
        return JsonElementBuildersKt.put(builder.real, key, value);
    }

    public static Object withScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
