package unnamed;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Stand-in: merged library helpers (R8 merged static holder), with Compose's composable lambdas and the
// selection handle's drawing cache merged in: kotlin stdlib lazy, listOf and
// addSuppressed; kotlinx.coroutines' getOrCreateCancellableContinuation.
public final class CancellableContinuations {
    private CancellableContinuations() {
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOfAll(Object... elements) {
        return ArraysKt.asList(elements);
    }

    /** Compose's DrawScope.drawOutline: recorded with the draw scope's operations (nothing is drawn). */
    public static void drawOutline(DrawContext scope, Outline outline, long color) {
        scope.operations.add("outline " + ColorValue.argb(color));
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        ExceptionsKt.addSuppressed(error, suppressed);
    }

    public static CancellableCont getOrCreate(Continuation delegate) {
        return new CancellableCont(1, delegate);
    }

    /** The image, canvas and draw scope a selection handle is drawn into, kept between handles. */
    public static ImageBitmapHolder cachedBitmap;
    public static AndroidCanvasDrawer cachedCanvas;
    public static BitmapDrawScope cachedDrawScope;

    /** Compose's rememberComposableLambda. */
    public static Listener2 composableLambda(int key, Object block, ComposerInterface composer) {
        return Composables.rememberLambda(key, block, composer);
    }

    public static Listener2 rememberLambda(int key, Object block, ComposerInterface composer) {
        return Composables.rememberLambda(key, block, composer);
    }

    /** The prefixes a sing-box RoutePrefixIterator hands over, as a list. */
    public static java.util.ArrayList<io.nekohasekai.libbox.RoutePrefix> listRoutePrefixes(io.nekohasekai.libbox.RoutePrefixIterator iterator) {
        java.util.ArrayList<io.nekohasekai.libbox.RoutePrefix> list = new java.util.ArrayList<>();
        while (iterator != null && iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /** The strings a sing-box StringIterator hands over, as a list. */
    public static java.util.ArrayList<String> listStrings(io.nekohasekai.libbox.StringIterator iterator) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        while (iterator != null && iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /** Compose's Rect.roundToIntRect outward: left and top down, right and bottom up. */
    public static IntBounds roundOut(RectBounds rect) {
        return new IntBounds((int) Math.floor(rect.left), (int) Math.floor(rect.top), (int) Math.ceil(rect.right), (int) Math.ceil(rect.bottom));
    }
}
