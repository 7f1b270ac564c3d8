package unnamed;

import android.database.SQLException;

/** Stand-in for Room's EntityUpsertAdapter: an insert that turns into an update on a uniqueness conflict. */
public final class UpsertHelper {
    public final SqlExecutor inserter;
    public final SqlExecutor updater;

    public UpsertHelper(SqlExecutor inserter, SqlExecutor updater, byte kind) {
        this.inserter = inserter;
        this.updater = updater;
    }

    /** Only a uniqueness conflict lets the update run; any other failure is rethrown. */
    public static void checkConstraint(SQLException e) {
        String message = e.getMessage();
        if (message == null || !(message.toLowerCase().contains("unique") || message.contains("2067") || message.contains("1555"))) {
            throw e;
        }
    }
}
