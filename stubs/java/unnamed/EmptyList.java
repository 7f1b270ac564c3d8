package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Stand-in: kotlin's empty list under a renamed holder.
public final class EmptyList {
    private EmptyList() {
    }

public static final List INSTANCE = CollectionsKt.emptyList();
}
