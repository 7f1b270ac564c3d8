package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the sing-box binding's CommandClientOptions (libbox AAR): the commands a client subscribes to (0 log, 1 status, 5 groups). */
public final class CommandClientOptions {
    final List<Integer> commands = new ArrayList<>();
    private long statusInterval;

    public void addCommand(int command) {
        commands.add(command);
    }

    public long getStatusInterval() {
        return statusInterval;
    }

    public void setStatusInterval(long statusInterval) {
        this.statusInterval = statusInterval;
    }
}
