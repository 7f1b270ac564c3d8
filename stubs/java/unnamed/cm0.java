package unnamed;

import java.util.Collections;
import java.util.List;

// Stand-in: kotlin.collections.EmptyList (R8 name): f is its instance.
public final class cm0 {
    public static final List f = Collections.emptyList();

    private cm0() {
    }
}
