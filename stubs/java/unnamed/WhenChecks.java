package unnamed;

import kotlin.NoWhenBranchMatchedException;

// Stand-in: kotlin's outlined NoWhenBranchMatchedException throw under a renamed holder.
public final class WhenChecks {
    private WhenChecks() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
