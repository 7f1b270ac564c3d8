package unnamed;

// Stand-in for a lambda reading an animation state's current value (kind 3 is the one its callers make).
public final class StateReader implements Function0Lambda {
    public final StateObject state;
    public final byte kind;

    public StateReader(StateObject state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.value.getValue();
    }
}
