package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

// Stand-in: kotlinx.serialization.internal.PluginExceptionsKt (R8 name): P is throwMissingFieldException;
// F, merged in, is an indication node's invalidateDraw.
public final class hw {
    public static void P(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    private hw() {
    }

    /** invalidateDraw of an indication node (merged in here). */
    public static void F(DefaultDebugIndicationInstance node) {
        node.invalidations++;
    }
}
