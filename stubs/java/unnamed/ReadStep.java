package unnamed;

// Stand-in: merged Compose lambdas reading a state (kind 1: the observed State's value) under a
// renamed name.
public final class ReadStep implements ZeroArgFunction {
    public final Object state;
    public final int kind;

    public ReadStep(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ValueProvider) state).getValue();
    }
}
