package unnamed;

// Stand-in: kotlinx.coroutines' Incomplete job state under a renamed name (the state of a job or
// deferred not yet completed), with JobSupport's unboxState.
public final class Incomplete {
    public static final Incomplete INSTANCE = new Incomplete();

    private Incomplete() {
    }

    // kotlinx.coroutines' unboxState: a completed state is its own value here (no boxing).
    public static Object unboxState(Object state) {
        return state;
    }
}
