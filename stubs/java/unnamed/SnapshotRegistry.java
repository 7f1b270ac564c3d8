package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

// Stand-in: Compose runtime's global snapshot bookkeeping under a renamed holder, handing on to
// the real snapshot system: modified is empty here, since the real global snapshot keeps its own,
// and advanceGlobal sends the global snapshot's changes.
public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static final GlobalState globalSnapshot = new GlobalState();

    private SnapshotRegistry() {
    }

    public static void advanceGlobal() {
        Snapshot.Companion.sendApplyNotifications();
    }

    public static final class GlobalState {
        public java.util.Set<Object> modified;
    }
}
