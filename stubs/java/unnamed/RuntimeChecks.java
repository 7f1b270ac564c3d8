package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Stand-in: kotlin.jvm.internal.Intrinsics and error() under a renamed holder.
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
