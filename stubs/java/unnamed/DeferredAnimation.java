package unnamed;

// Stand-in for Compose animation's Transition.DeferredAnimation (only passed through).
public final class DeferredAnimation {
}
