/*
 * Database action that updates one subscriptions row, found by id, with the constructor choosing
 * which update. The (text, timestamp, id) constructor sets kind 0, which renames the row and
 * stamps updated_at. The (timestamp, error, id) constructor sets kind 1, which records the attempt
 * time and error text and reuses the timestamp for updated_at. convert prepares the SQL on the
 * Database it receives, binds values, steps once and closes the statement in a finally block.
 */
package unnamed;

import kotlin.Unit;

public final class SubscriptionUpdateStatement implements Converter {

    public final byte kind;

    public final long timestamp;

    public final String text;

    public final String subscriptionId;

    public SubscriptionUpdateStatement(String text, long timestamp, String subscriptionId) {

        this.kind = 0;

        this.text = text;

        this.timestamp = timestamp;

        this.subscriptionId = subscriptionId;
    }

    public SubscriptionUpdateStatement(long timestamp, String errorMessage, String subscriptionId) {

        this.kind = 1;

        this.timestamp = timestamp;

        this.text = errorMessage;

        this.subscriptionId = subscriptionId;
    }

    @Override
    public final Object convert(Object input) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            String subscriptionId = this.subscriptionId;
            String text = this.text;
            long timestamp = this.timestamp;
            Database database = (Database) input;
            switch (kind) {
                case 0:
                    database.getClass();
                    // Placeholders are numbered from 1, so the name, time and id bind to positions
                    // 1, 2 and 3.
                    Cursor statement = database.prepare("UPDATE subscriptions SET name = ?, updated_at = ? WHERE id = ?");
                    try {
                        statement.bindText(1, text);
                        statement.bindLong(2, timestamp);
                        statement.bindText(3, subscriptionId);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                default:
                    database.getClass();
                    Cursor statement2 = database.prepare("\n        UPDATE subscriptions\n        SET last_attempt_at = ?,\n            last_error = ?,\n            updated_at = ?\n        WHERE id = ?\n        ");
                    try {
                        // The one timestamp fills both last_attempt_at and updated_at, so the two
                        // columns hold the same time after this update.
                        statement2.bindLong(1, timestamp);
                        statement2.bindText(2, text);
                        statement2.bindLong(3, timestamp);
                        statement2.bindText(4, subscriptionId);
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return unit;
            }
        } catch (Throwable e) {
            // Any failure, checked or not, escapes unchanged through sneakyThrow, even though
            // convert declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
