package unnamed;

// Stand-in: Room's RoomConnectionManager as RoomDatabase.close() reads it: the connection pool (a
// ConnectionChannel) and the open helper's database (a SupportDatabase), both closed.
public final class ConnectionManager {
    public final Object channel;
    public final Object database;

    public ConnectionManager(Object channel, Object database) {
        this.channel = channel;
        this.database = database;
    }
}
