package io.nekohasekai.libbox;

/** Stand-in for the sing-box binding's StatusMessage (libbox AAR): one status report to a command client. */
public final class StatusMessage {
    private final long memory;
    private final int goroutines;
    private final int connectionsOut;
    private final boolean trafficAvailable;
    private final long uplink;
    private final long downlink;
    private final long uplinkTotal;
    private final long downlinkTotal;

    /**
     * Fields are fixed by a package-private constructor here, whereas the binding's class has a
     * public empty constructor and setters.
     */
    StatusMessage(long memory, int goroutines, int connectionsOut, boolean trafficAvailable,
                  long uplink, long downlink, long uplinkTotal, long downlinkTotal) {
        this.memory = memory;
        this.goroutines = goroutines;
        this.connectionsOut = connectionsOut;
        this.trafficAvailable = trafficAvailable;
        this.uplink = uplink;
        this.downlink = downlink;
        this.uplinkTotal = uplinkTotal;
        this.downlinkTotal = downlinkTotal;
    }

    public long getMemory() {
        return memory;
    }

    public int getGoroutines() {
        return goroutines;
    }

    public int getConnectionsOut() {
        return connectionsOut;
    }

    public boolean getTrafficAvailable() {
        return trafficAvailable;
    }

    /** Bytes sent since the previous report to the same client. */
    public long getUplink() {
        return uplink;
    }

    public long getDownlink() {
        return downlink;
    }

    public long getUplinkTotal() {
        return uplinkTotal;
    }

    public long getDownlinkTotal() {
        return downlinkTotal;
    }
}
