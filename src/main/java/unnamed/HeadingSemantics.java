package unnamed;

import kotlin.Unit;

/**
 * Semantics block marking a title as a heading.
 */
public final class HeadingSemantics implements DispatchFunction {
    public final byte kind;

    public HeadingSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsModifiers.heading(receiver);
        return Unit.INSTANCE;
    }
}
