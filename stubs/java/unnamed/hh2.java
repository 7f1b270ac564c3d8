package unnamed;

import kotlin.ResultKt;

// Stand-in: kotlin.ResultKt (R8 name): P is throwOnFailure.
public final class hh2 {
    public static void P(Object result) {
        ResultKt.throwOnFailure(result);
    }

    private hh2() {
    }
}
