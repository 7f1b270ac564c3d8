package io.nekohasekai.libbox;

import java.util.Collections;

/** Stand-in for the sing-box binding's CommandClient (libbox AAR): subscribes to the running server's log and status, or sends it one-off commands. */
public final class CommandClient {
    private final CommandClientHandler handler;
    private final CommandClientOptions options;
    private volatile CommandServer server;
    private Thread statusThread;
    private long lastUplink;
    private long lastDownlink;

    CommandClient(CommandClientHandler handler, CommandClientOptions options) {
        this.handler = handler;
        this.options = options;
    }

    public void connect() {
        CommandServer running = CommandServer.current;
        if (running == null) {
            throw new IllegalStateException("command server is not running");
        }
        server = running;
        handler.connected();
        if (options.commands.contains(0)) {
            handler.clearLogs();
            handler.writeLogs(Libbox.strings(running.logLines()));
        }
        running.clients.add(this);
        if (options.commands.contains(1)) {
            long interval = options.getStatusInterval() > 0 ? options.getStatusInterval() / 1_000_000L : 1000L;
            statusThread = new Thread(() -> {
                try {
                    while (server == running) {
                        handler.writeStatus(status(running));
                        Thread.sleep(Math.max(1L, interval));
                    }
                } catch (InterruptedException ignored) {
                }
            }, "libbox-status");
            statusThread.setDaemon(true);
            statusThread.start();
        }
    }

    public void disconnect() {
        closed("use of closed network connection");
    }

    public void urlTest(String groupTag) {
        CommandServer running = CommandServer.current;
        if (running == null) {
            throw new IllegalStateException("command server is not running");
        }
        running.urlTest(groupTag);
    }

    synchronized void closed(String message) {
        CommandServer running = server;
        if (running == null) {
            return;
        }
        server = null;
        running.clients.remove(this);
        if (statusThread != null) {
            statusThread.interrupt();
        }
        handler.disconnected(message);
    }

    void log(String line) {
        if (options.commands.contains(0)) {
            handler.writeLogs(Libbox.strings(Collections.singletonList(line)));
        }
    }

    private StatusMessage status(CommandServer running) {
        long uplink = running.uplinkTotal.get();
        long downlink = running.downlinkTotal.get();
        Runtime runtime = Runtime.getRuntime();
        StatusMessage message = new StatusMessage(runtime.totalMemory() - runtime.freeMemory(), Thread.activeCount(),
                running.connectionsOut.get(), true, uplink - lastUplink, downlink - lastDownlink, uplink, downlink);
        lastUplink = uplink;
        lastDownlink = downlink;
        return message;
    }
}
