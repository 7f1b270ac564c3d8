package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

// Stand-in: kotlin.collections.SetsKt.plus under a renamed holder.
public final class SetOps {
    private SetOps() {
    }

    public static LinkedHashSet plus(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }
}
