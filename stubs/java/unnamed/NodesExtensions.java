package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

// Stand-in: merged library helpers (R8 merged static holder); Compose's changed-flag update, collectAsState
// and modifier node lookups are merged in too; kotlinx.serialization.json's
// builder puts (put, putString, putBoolean, putJsonObject as putObject, putJsonArray as putArray,
// and the same as set* on JsonObjectBuilder) and kotlinx.coroutines' CoroutineScope(context) and
// scope cancel.
public final class NodesExtensions {
    private NodesExtensions() {
    }

    public static JsonElement put(JsonObjectBuilder builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement putString(JsonObjectBuilder builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement putBoolean(JsonObjectBuilder builder, String key, Boolean value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement putObject(JsonObjectBuilder builder, String key, Function1 block) {
        JsonObjectBuilder nested = new JsonObjectBuilder();
        block.invoke(nested);
        return builder.put(key, nested.build());
    }

    public static JsonElement putArray(JsonObjectBuilder builder, String key, Function1 block) {
        RuleList nested = new RuleList();
        block.invoke(nested);
        return builder.put(key, nested.build());
    }

    public static JsonElement setString(JsonObjectBuilder builder, String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement setInt(JsonObjectBuilder builder, String key, Number value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static JsonElement setObject(JsonObjectBuilder builder, String key, Function1 block) {
        JsonObjectBuilder nested = new JsonObjectBuilder();
        block.invoke(nested);
        return builder.put(key, nested.build());
    }

    public static JsonElement setArray(JsonObjectBuilder builder, String key, Function1 block) {
        ArrayBuilder nested = new ArrayBuilder();
        block.invoke(nested);
        return builder.put(key, nested.build());
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** Compose's updateChangedFlags: a restarted call's change bits, each "same" bit turned into "unknown". */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x9249249;
        int highBits = flags & 0x12492492;
        return (flags & 0xc0000000) | lowBits | (highBits >> 1) | ((lowBits << 1) & highBits);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static MutableValue collectAsState(Object flow, ComposerInterface composer) {
        return EffectJob.collect(flow, composer);
    }

    /** MutableVector.removeLast, or null for a missing or empty vector. */
    @SuppressWarnings("unchecked")
    public static <T> T popOrNull(HandlerList stack) {
        return stack == null || stack.size == 0 ? null : (T) stack.removeAt(stack.size - 1);
    }

    /** A modifier node's layout coordinates (nothing is laid out: the origin). */
    public static NodeCoordinates requireCoordinates(Object node) {
        return new NodeCoordinates();
    }

    /** A focus node's parent layout node: nothing is laid out, so none. */
    public static NodeParent requireParent(Object node) {
        return null;
    }

    /** The layout node a modifier node is attached to: the node chain's owner is not tracked here, so none. */
    public static NodeParent requireLayoutNode(Object node) {
        return null;
    }

    /** Compose's toStringAsFixed(1): a float with one decimal. */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10.0) / 10.0);
    }
}
