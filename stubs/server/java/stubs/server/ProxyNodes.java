// Stand-in for the account's proxy servers (the nodes of sub/proxy): one listener per node on a free loopback port, taking each connection and closing it (no proxy protocol is spoken), so a client's reachability test of a node gets through.
package stubs.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

final class ProxyNodes {
    private final ServerSocket[] listeners;

    ProxyNodes(int count) {
        listeners = new ServerSocket[count];
        for (int i = 0; i < count; i++) {
            try {
                ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                listeners[i] = listener;
                Thread thread = new Thread(() -> {
                    while (!listener.isClosed()) {
                        try {
                            listener.accept().close();
                        } catch (IOException e) {
                            return;
                        }
                    }
                }, "standin-proxy-node");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                throw new IllegalStateException("no free loopback port for a proxy node", e);
            }
        }
    }

    int port(int node) {
        return listeners[node].getLocalPort();
    }

    void stop() throws IOException {
        for (ServerSocket listener : listeners) {
            listener.close();
        }
    }
}
