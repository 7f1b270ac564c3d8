/*
 * Tracks one-time attachment of a saved-state handler to its owner's lifecycle. attach succeeds
 * only while that lifecycle is INITIALIZED and no earlier attach has run. It then invokes the
 * callback, registers a StateObserver and marks itself attached.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateAttacher {
    public final StateLock registry;
    public final Storeable storeable;
    public final AttachCallback callback;
    public final ProviderMap listeners;
    public boolean attached;
    public boolean restored;
    public Bundle savedState;
    public boolean restoreEnabled;

    public SavedStateAttacher(Storeable storeable, AttachCallback callback) {
        this.storeable = storeable;
        this.callback = callback;
        this.registry = new StateLock((byte) 7);
        // loads the shared empty table before the map is built
        long[] emptyTable = LongArrayDefaults.empty;
        this.listeners = new ProviderMap();
        this.restoreEnabled = true;
    }

    public final void attach() {
        LifecycleHost owner = this.storeable;
        if (owner.lifecycle().state == LifecycleStage.INITIALIZED) {
            if (!attached) {
                callback.invoke();
                owner.lifecycle().addObserver(new StateObserver(this, (byte) 1));
                attached = true;
                return;
            }
            // A second call during the INITIALIZED stage reaches this check; a call in any later
            // stage reaches the one below.
            Check2.illegalState("SavedStateRegistry was already attached.");
            return;
        }
        Check2.illegalState("Restarter must be created only during owner's initialization stage");
    }
}
