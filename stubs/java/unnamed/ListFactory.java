package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt.listOf under a renamed holder.
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
