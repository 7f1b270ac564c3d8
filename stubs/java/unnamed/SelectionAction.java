package unnamed;

// Stand-in for Compose foundation's selection menu actions (a merged lambda): kind 7 copies, the
// others select all.
public final class SelectionAction implements ZeroArgFunction {
    public final SelectionManager manager;
    public final byte kind;

    public SelectionAction(SelectionManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            manager.copy();
        } else {
            manager.selectAll();
        }
        return kotlin.Unit.INSTANCE;
    }
}
