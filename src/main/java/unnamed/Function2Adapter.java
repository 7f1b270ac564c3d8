/*
 * Turns a two-argument call, a composer and an Integer, into a call of one of two functions with
 * the captured Invoice and flags. kind 0 selects ProbeContent.render and every other value selects
 * FloatPacker.pack.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Function2Adapter implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Invoice state;
    public final int flags;

    public Function2Adapter(Invoice probeException, int i, byte b) {
        this.kind = b;
        this.state = probeException;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Invoice state = this.state;
        ComposerInterface composer = (ComposerInterface) obj;
        ((Integer) obj2).intValue();
        switch (b) {
            case 0:
                // Both branches set the lowest bit of flags before passing it through
                // SqlExecutor.updateChangedFlags, so the call never depends on the Integer
                // argument.
                ProbeContent.render(state, composer, SqlExecutor.updateChangedFlags(flags | 1));
                return unit;
            default:
                FloatPacker.pack(state, composer, SqlExecutor.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
