package unnamed;

// Stand-in for Compose's mutableStateOf and derivedStateOf under another holder name.
public final class StateFactory {
    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }

    public static ValueProvider derived(Object calculation) {
        return ValueProviders.of(calculation);
    }
}
