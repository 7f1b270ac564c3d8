package unnamed;

import kotlin.Unit;

/**
 * Modifier blocks of the home screen (R8-merged): kind 21 is the glow's layer (composited
 * offscreen, so the mask's blend stays within it), 22 the brand row's semantics (a heading), 23
 * the status line's semantics (a status that screen readers announce when it changes).
 */
public final class ModifierBlocks implements Converter {
    public final byte kind;

    public ModifierBlocks(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 21:
                // Layer blocks are kept, not run: nothing is drawn here.
                break;
            case 22:
                SemanticsModifiers.heading(receiver);
                break;
            default:
                SemanticsModifiers.role(receiver, "Status");
                break;
        }
        return Unit.INSTANCE;
    }
}
