package unnamed;

// Stand-in for Compose's MutableState as the screen code names it.
public interface ValueSource extends ValueProvider {
    void setValue(Object value);

    /** The value now (State.value as a merged lambda reads it). */
    default Object current() {
        return getValue();
    }
}
