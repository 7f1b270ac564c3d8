package unnamed;

import kotlin.ResultKt;

// Stand-in: kotlin.ResultKt.throwOnFailure under a renamed holder.
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
