package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Stand-in: kotlin.collections.CollectionsKt helpers under a renamed holder; join is joinToString with a trailing defaults mask.
public final class ListOps {
    private ListOps() {
    }

    public static <T> List<T> append(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionOps.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
