package unnamed;

// Stand-in for two library interfaces R8 merged under one name: a readable value holder (Compose's
// State as the screen code names it: getValue reads the current value) and javax.inject's Provider
// (get hands on a binding's value). Each implementation gives one; the other reads it.
public interface ValueProvider {
    default Object getValue() {
        return get();
    }

    default Object get() {
        return getValue();
    }
}
