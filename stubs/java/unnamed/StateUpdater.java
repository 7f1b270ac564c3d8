package unnamed;

// Stand-in for Compose's Animatable(initial, converter, visibilityThreshold): its state starts at the initial value; an animation moves it.
public final class StateUpdater {
    public final StateObject state;
    public final VectorConverter converter;
    public final Object visibilityThreshold;

    public StateUpdater(Object initial, VectorConverter converter, Object visibilityThreshold, int defaults) {
        this.state = new StateObject(initial);
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
    }

    public void snapTo(Object target) {
        state.value.setValue(target);
    }
}
