/*
 * contains is true only for MathUtils.LOCAL_KEY; get first checks that LocalKeys.DEFAULT_KEY is
 * that same key, failing otherwise, then returns state's current value. state must be set before
 * either call.
 */
package unnamed;

public final class StateFlowHolder extends SetOperations {
    public LocalEntry state;

    @Override
    public final boolean contains(LocalKey key) {
        this.state.getClass();
        return key == MathUtils.LOCAL_KEY;
    }

    @Override
    public final Object get() {
        LocalKey defaultKey = LocalKeys.DEFAULT_KEY;
        this.state.getClass();
        if (defaultKey != MathUtils.LOCAL_KEY) {
            Checks.failCheck("Check failed.");
        }
        return this.state.value.getValue();
    }
}
