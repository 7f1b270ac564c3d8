package unnamed;


// Stand-in for an R8-merged no-argument lambda: kind 0 is Compose's node constructor, kind 6 the initial (closed) dialog flag state.
public final class Producer implements Function0Lambda {
    public final byte kind;

    public Producer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return ConnectedChecker.mutableStateOf(Boolean.FALSE);
            default:
                return new UiNode("Layout");
        }
    }
}
