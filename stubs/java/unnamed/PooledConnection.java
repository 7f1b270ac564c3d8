package unnamed;

// Stand-in: Room's pooled connection (androidx.room), the connection a database block is handed.
public class PooledConnection {
}
