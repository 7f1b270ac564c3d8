package unnamed;

// Stand-in for an animation's state object: its current value as snapshot state.
public final class StateObject {
    public final MutableValue value;

    public StateObject(Object initial) {
        this.value = new MutableValue(initial);
    }
}
