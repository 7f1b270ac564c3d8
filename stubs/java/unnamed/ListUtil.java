package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Stand-in: kotlin.collections.CollectionsKt.listOf under a renamed holder.
public final class ListUtil {
    private ListUtil() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
