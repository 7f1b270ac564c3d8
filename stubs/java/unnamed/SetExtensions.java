package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

// Stand-in: kotlin.collections.SetsKt.plus under a renamed holder.
public final class SetExtensions {
    private SetExtensions() {
    }

    public static Set plus(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }
}
