/*
 * Produces a Bundle of saved state for a component, choosing the work by the kind byte given at
 * construction. Kind 0 snapshots the activity result registry: its request codes, registered keys,
 * launched keys and pending results. Any other kind first scans the host's store. If the store
 * holds no non-null entry, it dispatches ON_STOP to the lifecycle and returns an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ComponentStateSaver implements StateSavingProvider {

    public final byte kind;

    public final ComponentActivityOwner owner;

    public ComponentStateSaver(ComponentActivityOwner owner, byte type) {

        this.kind = type;

        this.owner = owner;
    }

    private Bundle saveActivityResultRegistryState() {
        ComponentActivityOwner componentActivityOwner = this.owner;
        Bundle bundle = new Bundle();
        ResultRegistry resultRegistry = componentActivityOwner.activityResultRegistry;
        LinkedHashMap map = resultRegistry.requestCodes;
        // Values and keys are copied from the same LinkedHashMap in its iteration order, so the
        // i-th code lines up with the i-th key when they are read back.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(map.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection) map.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(resultRegistry.launchedKeys));
        // Pending results go into a new Bundle, so the saved state is a separate Bundle from the
        // live registry's.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(resultRegistry.pendingResults));
        return bundle;
    }

    @Override
    public final Bundle saveState() {
        byte task = this.kind;
        switch (task) {
            case 0:
                return saveActivityResultRegistryState();
            default: {
                Iterator iterator = ((ActivityHolder) this.owner.fragmentController.host).manager.store.getAll().iterator();
                while (iterator.hasNext()) {
                    // A single non-null entry aborts saving. failState is called and null is
                    // returned without the lifecycle receiving ON_STOP.
                    if (iterator.next() != null) {
                        Logger.failState();
                        return null;
                    }
                }
                this.owner.lifecycle.handleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            }
        }
    }
}
