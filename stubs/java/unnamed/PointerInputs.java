package unnamed;

// Stand-in for Compose's pointerInput modifier: kept with its key and handler, not run.
public final class PointerInputs {
    public static Modifier pointerInput(Object modifier, Object key, Object handler) {
        return Modifier.kept(modifier, "pointerInput", key, handler);
    }
}
