package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt list helpers under a renamed holder.
public final class Lists {
    private Lists() {
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
