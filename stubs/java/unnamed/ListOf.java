package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

// Stand-in: merged kotlin stdlib helpers (listOf, isWhitespace, throwIndexOverflow) and kotlinx.serialization's Json { } under a renamed holder.
public final class ListOf {
    private ListOf() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List of(Object... elements) {
        return ArraysKt.asList(elements);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** Compose's rememberComposableLambda, merged in here. */
    public static Listener2 composableLambda(int key, Object block, ComposerInterface composer) {
        return Composables.rememberLambda(key, block, composer);
    }

    /** Json { block } (JsonKt.Json from the default configuration). */
    public static JsonCodec buildCodec(kotlin.jvm.functions.Function1 block) {
        return new JsonCodec(kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, block));
    }
}
