package io.nekohasekai.libbox;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sing-box binding's CommandServer (libbox AAR) and the box service it runs: reads the
 * config, drives the host's PlatformInterface (default network monitor, openTun) as the engine does, keeps
 * its log and traffic counters for command clients, and tests outbounds by connecting to their servers.
 * Packets on the tun are not routed.
 */
public final class CommandServer {
    private static final List<String> LEVELS = Arrays.asList("trace", "debug", "info", "warn", "error", "fatal", "panic");
    private static final int INFO = 2;
    private static final int WARN = 3;

    /** The started server that clients reach (the real one listens on a socket under the base path). */
    static volatile CommandServer current;

    private final CommandServerHandler handler;
    private final PlatformInterface platform;
    final List<CommandClient> clients = new CopyOnWriteArrayList<>();
    private final List<String> logs = new ArrayList<>();
    final AtomicLong uplinkTotal = new AtomicLong();
    final AtomicLong downlinkTotal = new AtomicLong();
    final AtomicInteger connectionsOut = new AtomicInteger();
    private volatile JSONObject config;
    private int logLevel = INFO;
    private InterfaceUpdateListener monitor;

    CommandServer(CommandServerHandler handler, PlatformInterface platform) {
        this.handler = handler;
        this.platform = platform;
    }

    public void start() {
        current = this;
    }

    public synchronized void startOrReloadService(String configContent, OverrideOptions options) {
        closeService();
        JSONObject parsed;
        try {
            parsed = new JSONObject(configContent);
        } catch (JSONException e) {
            throw new IllegalArgumentException("decode config: " + e.getMessage(), e);
        }
        JSONObject log = parsed.optJSONObject("log");
        logLevel = log == null ? INFO : log.optBoolean("disabled") ? LEVELS.size() : Math.max(0, LEVELS.indexOf(log.optString("level", "info")));
        JSONObject route = parsed.optJSONObject("route");
        String finalTag = route == null ? "" : route.optString("final");
        if (!finalTag.isEmpty() && outbound(parsed, finalTag) == null) {
            throw new IllegalArgumentException("default outbound not found: " + finalTag);
        }
        config = parsed;
        try {
            if (route != null && route.optBoolean("auto_detect_interface")) {
                monitor = this::updateDefaultInterface;
                platform.startDefaultInterfaceMonitor(monitor);
            }
            JSONArray inbounds = parsed.optJSONArray("inbounds");
            for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
                JSONObject inbound = inbounds.optJSONObject(i);
                if (inbound != null && "tun".equals(inbound.optString("type"))) {
                    TunOptions tun = new TunOptions(inbound, options);
                    int fd = platform.openTun(tun);
                    if (fd < 0) {
                        throw new IllegalStateException("inbound/tun: invalid tun descriptor " + fd);
                    }
                    log(INFO, "inbound/tun[" + inbound.optString("tag") + "]: started, mtu " + tun.getMTU());
                }
            }
        } catch (RuntimeException e) {
            closeService();
            throw e;
        }
        log(INFO, "sing-box started");
    }

    public synchronized void closeService() {
        if (config == null) {
            return;
        }
        config = null;
        if (monitor != null) {
            platform.closeDefaultInterfaceMonitor(monitor);
            monitor = null;
        }
        log(INFO, "sing-box closed");
    }

    public void close() {
        closeService();
        if (current == this) {
            current = null;
        }
        for (CommandClient client : clients) {
            client.closed("command server closed");
        }
    }

    private void updateDefaultInterface(String name, int index, boolean expensive, boolean constrained) {
        log(INFO, "updated default interface " + name + ", index " + index);
        if (name.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (NetworkInterfaceIterator it = platform.getInterfaces(); it != null && it.hasNext(); ) {
            names.add(it.next().getName());
        }
        log(INFO, "network interfaces: " + String.join(", ", names));
    }

    void log(int level, String message) {
        if (level < logLevel) {
            return;
        }
        String line = LEVELS.get(level).toUpperCase() + " " + message;
        synchronized (logs) {
            logs.add(line);
            if (logs.size() > 300) {
                logs.remove(0);
            }
        }
        for (CommandClient client : clients) {
            client.log(line);
        }
    }

    List<String> logLines() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    private static JSONObject outbound(JSONObject config, String tag) {
        JSONArray outbounds = config.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.optJSONObject(i);
            if (outbound != null && tag.equals(outbound.optString("tag"))) {
                return outbound;
            }
        }
        return null;
    }

    /** Tests the outbound (or each member of the group) with that tag; fails when none answers. */
    void urlTest(String tag) {
        JSONObject running = config;
        if (running == null) {
            throw new IllegalStateException("service not started");
        }
        JSONObject outbound = outbound(running, tag);
        if (outbound == null) {
            throw new IllegalArgumentException("outbound not found: " + tag);
        }
        JSONArray members = outbound.optJSONArray("outbounds");
        List<JSONObject> targets = new ArrayList<>();
        for (int i = 0; members != null && i < members.length(); i++) {
            targets.add(outbound(running, members.optString(i)));
        }
        IOException failure = new IOException("outbound group " + tag + " is empty");
        boolean answered = false;
        for (JSONObject target : members == null ? Collections.singletonList(outbound) : targets) {
            try {
                long millis = probe(target);
                log(INFO, "outbound[" + target.optString("tag") + "]: url test " + millis + "ms");
                answered = true;
            } catch (IOException | RuntimeException e) {
                failure = e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
                log(WARN, "outbound[" + tag + "]: url test failed: " + e.getMessage());
            }
        }
        if (!answered) {
            throw new IllegalStateException(failure.getMessage(), failure);
        }
    }

    /** Connects to the outbound's server (and greets a SOCKS server, or sends others the test's request); returns the time taken. */
    private long probe(JSONObject outbound) throws IOException {
        String server = outbound.optString("server");
        int port = outbound.optInt("server_port");
        if (server.isEmpty() || port <= 0) {
            throw new IOException("outbound " + outbound.optString("tag") + " has no server to test");
        }
        long started = System.nanoTime();
        connectionsOut.incrementAndGet();
        try (Socket socket = new Socket()) {
            String bind = outbound.optString("inet4_bind_address");
            if (!bind.isEmpty()) {
                socket.bind(new InetSocketAddress(bind, 0));
            }
            socket.connect(new InetSocketAddress(server, port), 5000);
            socket.setSoTimeout(5000);
            if ("socks".equals(outbound.optString("type"))) {
                socket.getOutputStream().write(new byte[]{5, 1, 0});
                uplinkTotal.addAndGet(3);
                byte[] answer = socket.getInputStream().readNBytes(2);
                downlinkTotal.addAndGet(answer.length);
                if (answer.length != 2 || answer[0] != 5 || answer[1] != 0) {
                    throw new IOException("the SOCKS server refused the handshake");
                }
            } else {
                // No proxy protocol is spoken: the test's request goes to the server as it is, and counts as traffic.
                byte[] request = ("HEAD / HTTP/1.1\r\nHost: " + server + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                socket.getOutputStream().write(request);
                uplinkTotal.addAndGet(request.length);
            }
        } finally {
            connectionsOut.decrementAndGet();
        }
        return (System.nanoTime() - started) / 1_000_000;
    }
}
