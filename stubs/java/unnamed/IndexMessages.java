package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

// Stand-in: merged R8-outlined helpers: string building, data class hashCode steps, error(), kotlinx.serialization.json's put.
public final class IndexMessages {
    private IndexMessages() {
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static String format(String first, Object second, String third) {
        return first + second + third;
    }

    public static String format(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static StringBuilder startBuilder(String first, float second, String third, float fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first).append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashAppendInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    public static JsonElement putPrimitive(String value, Map fields, String key) {
        return (JsonElement) fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /** Compose's stringResource inside its own group, merged in here. */
    public static String groupedString(ComposerInterface composer, int key, int resId, ComposerInterface same, boolean unused) {
        return Composer2.groupString(composer, key, resId, same, unused);
    }

    public static String resolveText(ComposerInterface composer, int key, int resId, ComposerInterface same, boolean unused) {
        return Composer2.groupString(composer, key, resId, same, unused);
    }

    public static void applyKeyHash(int keyHash, ComposerInterface composer, Object setter, ComposerInterface same) {
        ResultUtils.set(setter, composer, keyHash);
    }

    public static void applyKeyHash(int keyHash, ComposerInterface composer, int same, Object setter) {
        ResultUtils.set(setter, composer, keyHash);
    }
}
