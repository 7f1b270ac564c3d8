/*
 * A contract for readiness, a process step and float scaling; shouldPrefetch and canSkip default
 * to true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Transformable {
    default boolean shouldPrefetch() {
        return true;
    }

    boolean isReady();

    Object process(ProcessMode mode, Function2<Object, Object, Object> func, CompletionHandle cont);

    float applyScale(float value);

    default boolean canSkip() {
        return true;
    }
}
