package unnamed;

import kotlin.Unit;

/**
 * Semantics block giving a node the description it is read as.
 */
public final class DescriptionSemantics implements DispatchFunction {
    public final String description;
    public final byte kind;

    public DescriptionSemantics(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsModifiers.contentDescription(receiver, description);
        return Unit.INSTANCE;
    }
}
