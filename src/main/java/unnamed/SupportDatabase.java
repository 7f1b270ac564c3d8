/*
 * Closeable database exposing its connection, its name and a write-ahead logging switch.
 */
package unnamed;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {

    DatabaseConnection getConnection();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean z);
}
