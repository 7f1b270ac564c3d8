package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

// Stand-in: merged helpers: kotlinx.serialization's throwMissingFieldException and a coroutine
// context element's default get, minusKey and plus.
public final class JvmClassUtil {
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    private JvmClassUtil() {
    }

    public static ContextElement get(ContextElement element, ContextKey key) {
        return Intrinsics.areEqual(element.getKey(), key) ? element : null;
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return CoroutineContext.DefaultImpls.plus(context, other);
    }

    /** The slot segments read so far up to a position (none are recorded here). */
    public static java.util.List segmentsUntil(OpExecutionContext context, Object from, int position, Object defaults) {
        return new java.util.ArrayList();
    }

    /** Compose's findIndexByKey: the index where the key now is, else the given index. */
    public static int findIndexByKey(int index, MeasuredItemProvider provider, Object key) {
        if (key == null || provider.itemCount() == 0) {
            return index;
        }
        if (index < provider.itemCount() && key.equals(provider.getKey(index))) {
            return index;
        }
        int found = provider.keyIndexMap.getIndex(key);
        return found != -1 ? found : index;
    }

    /** A list section (R8 merged here): each item's text, under its key. */
    public static void listSection(java.util.List items, java.util.Collection keys, ComposerInterface composer, int changed) {
        java.util.Iterator keyIterator = keys.iterator();
        for (Object item : items) {
            composer.startMovableGroup(-1, keyIterator.hasNext() ? keyIterator.next() : item);
            TextRenderer.emit(String.valueOf(item), null, composer);
            composer.endGroup(false);
        }
    }
}
