package unnamed;

// Stand-in for Compose animation's TransitionAnimationState: a state holding the animated value.
public class Target implements ValueProvider {
    public Object value;

    @Override
    public Object getValue() {
        return value;
    }
}
