package unnamed;

// Stand-in for a readable value holder (Compose's State as the screen code names it): getValue reads the current value.
public interface ValueProvider {
    Object getValue();
}
