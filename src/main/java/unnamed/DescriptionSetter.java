package unnamed;

import kotlin.Unit;

/**
 * Semantics blocks giving a content description (R8-merged): kind 5 the session timer, 6 a traffic
 * counter, 7 the connect orb (which is also a button).
 */
public final class DescriptionSetter implements Converter {
    public final String description;
    public final byte kind;

    public DescriptionSetter(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsModifiers.contentDescription(receiver, description);
        if (kind == 7) {
            SemanticsModifiers.role(receiver, "Button");
        }
        return Unit.INSTANCE;
    }
}
