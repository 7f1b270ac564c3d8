package unnamed;

public interface Transformable {
    /**
     * Prefetching and skipping stay allowed unless an implementation overrides these defaults.
     */
    default boolean shouldPrefetch() {
        return true;
    }

    boolean isReady();

    Object process(ProcessMode mode, SuspendFunction2 func, CompletionHandle cont);

    float applyScale(float value);

    default boolean canSkip() {
        return true;
    }
}
