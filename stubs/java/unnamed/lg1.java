package unnamed;

import kotlin.LazyThreadSafetyMode;

// Stand-in: kotlin.LazyThreadSafetyMode (R8 name).
public final class lg1 {
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private lg1() {
    }
}
