package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for Room's InvalidationTracker: counts committed writes, so observing queries run again
 * after each one.
 */
public final class InvalidationTracker {
    public final BaseDatabase database;
    public final String[] tableNames;
    public final MutableStateFlow<Long> version = StateFlowKt.MutableStateFlow(0L);

    public InvalidationTracker(BaseDatabase database, java.util.Map shadowTables, java.util.Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    public void notifyChanged() {
        synchronized (version) {
            version.setValue(version.getValue() + 1);
        }
    }
}
