package unnamed;

// Stand-in for Compose's mutableStateOf (a static holder).
public final class ConnectedChecker {
    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }
}
