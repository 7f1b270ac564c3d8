package unnamed;

import kotlin.Unit;

// Stand-in for Icon's semantics block (kind 8): the description, with the Image role.
public final class LabelAction implements DispatchFunction {
    public final String description;
    public final byte kind;

    public LabelAction(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsModifiers.contentDescription(receiver, description);
        SemanticsModifiers.role(receiver, "Image");
        return Unit.INSTANCE;
    }
}
