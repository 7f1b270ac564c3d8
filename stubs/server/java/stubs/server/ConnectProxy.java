// Stand-in for the network path to the account backend's host: an HTTP CONNECT proxy on loopback that tunnels accounts.example to the local HTTPS server and refuses every other host.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Tunnels a CONNECT request only when its host matches BackendStandIn.HOST, ignoring the requested
 * port and always connecting to the local HTTPS server's port; any other request line gets a 403
 * and the connection closes. Unlike a general proxy, it reaches no other host. A tunnel copies
 * bytes both ways on two threads until each side ends.
 */
final class ConnectProxy {
    private final ServerSocket server;
    private final int targetPort;

    ConnectProxy(int targetPort) throws IOException {
        this.targetPort = targetPort;
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptLoop, "standin-proxy");
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                daemon(() -> tunnel(client), "standin-proxy-conn");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String head = readHead(in);
            String[] request = head.split("\r\n", 2)[0].split(" ");
            String authority = request.length == 3 && request[0].equals("CONNECT") ? request[1] : "";
            String host = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
            if (!host.equalsIgnoreCase(BackendStandIn.HOST)) {
                System.out.println("[standin-proxy] refused " + head.split("\r\n", 2)[0]);
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), targetPort)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread back = daemon(() -> pipe(upstream, client), "standin-proxy-pipe");
                pipe(client, upstream);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // The client went away; the tunnel just ends.
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0 || head.size() > 16384) throw new IOException("bad proxy request");
            head.write(b);
            matched = (b == "\r\n\r\n".charAt(matched)) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // Either side closed.
        }
    }

    private static Thread daemon(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
