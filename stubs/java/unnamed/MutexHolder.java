package unnamed;

// Stand-in: the bring-into-view request queue (Compose foundation) under a renamed name.
public final class MutexHolder {
    public final HandlerList queue = new HandlerList(new Object[16]);

    /** The lazy list's beyond-bounds intervals (R8 named alike). */
    public final HandlerList intervals = new HandlerList(new Object[16]);
}
