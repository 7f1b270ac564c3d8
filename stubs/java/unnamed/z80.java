package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in: kotlin's COROUTINE_SUSPENDED marker under a renamed holder.
public final class z80 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private z80() {
    }
}
