package unnamed;

// Stand-in for Compose's State as the screen code names it.
public interface TransitionValue extends ValueProvider {
}
