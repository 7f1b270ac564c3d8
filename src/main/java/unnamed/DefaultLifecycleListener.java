/*
 * Gives LifecycleListener implementers empty start, stop and destroy callbacks, so each can
 * override only what it needs.
 */
package unnamed;

public interface DefaultLifecycleListener extends LifecycleListener {
    default void onStart(LifecycleHost owner) {}

    default void onStop(LifecycleHost owner) {}

    default void onDestroy(LifecycleHost owner) {}
}
