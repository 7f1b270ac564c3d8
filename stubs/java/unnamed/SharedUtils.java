package unnamed;

// Stand-in for an R8-merged static holder: Room's getColumnIndexOrThrow on a statement;
// kotlinx.serialization's serializerOrNull for a class.
public final class SharedUtils {
    public static int columnIndex(Cursor statement, String name) {
        return statement.columnIndex(name);
    }

    public static kotlinx.serialization.KSerializer serializerOrNull(kotlin.reflect.KClass type) {
        return kotlinx.serialization.SerializersKt.serializerOrNull(type);
    }

    private SharedUtils() {
    }

    /** Compose's CanvasUtils.enableZ/disableZ: reordering on the platform canvas (API 29 and up). */
    public static void setZEnabled(android.graphics.Canvas canvas, boolean enabled) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            if (enabled) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
        }
    }
}
