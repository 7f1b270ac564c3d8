/*
 * Runs one UPDATE on the given connection that marks a subscription's refresh as done: it sets the
 * profile count, success time and update time, and clears the last error.
 */
package unnamed;

import kotlin.Unit;

/** Records a subscription's successful refresh: its profile count and the time, clearing the last error. */
public final class SyncStateUpdate implements DispatchFunction {
    public final int profileCount;
    public final long timestamp;
    public final String subscriptionId;

    public SyncStateUpdate(int profileCount, long timestamp, String subscriptionId) {
        this.profileCount = profileCount;
        this.timestamp = timestamp;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public Object invoke(Object connection) {
        // The statement is closed even if step throws.
        try (Cursor statement = ((Database) connection).prepare(
                "UPDATE subscriptions SET profile_count = ?, last_success_at = ?, last_error = NULL, updated_at = ? WHERE id = ?")) {
            // Positions are 1-based in placeholder order; timestamp fills both last_success_at and
            // updated_at.
            statement.bindLong(1, profileCount);
            statement.bindLong(2, timestamp);
            statement.bindLong(3, timestamp);
            statement.bindText(4, subscriptionId);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}
