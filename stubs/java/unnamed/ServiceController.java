package unnamed;

import kotlinx.coroutines.CoroutineScope;

// Stand-in: Room's RoomDatabase as its close() block (SwitchedActionTask kind 22) reads it: its
// coroutine scope, the connection manager with its pool and open helper, and the stop of its
// invalidation tracker's connection.
public class ServiceController {
    public CoroutineScope scope;
    public ConnectionManager connectionManager;
    public boolean connectionStopped;

    public void stopConnection() {
        connectionStopped = true;
    }
}
