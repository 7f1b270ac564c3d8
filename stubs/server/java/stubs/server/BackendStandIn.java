// Stand-in for the account backend at https://accounts.example/: starts the HTTPS server and the CONNECT proxy on loopback and points the JVM's HTTPS traffic at them.
package stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {
    public static final String HOST = "accounts.example";
    /** Made by keytool at build time (pom, generate-test-resources); the key pair never leaves target/. */
    public static final String KEYSTORE = System.getProperty("standin.keystore", "target/standin/accounts.p12");
    public static final String KEYSTORE_PASSWORD = "standin";

    public final AccountBackend backend = new AccountBackend();
    private final HttpsServer server;
    private final ExecutorService executor;
    private final ConnectProxy proxy;

    private BackendStandIn() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        // The same TLS provider as the app's client under Robolectric (Conscrypt), whichever provider the JVM lists first
        // when the stand-in starts: a JDK server and a Conscrypt client stall in the handshake.
        SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", backend::handle);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "standin-https");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        proxy = new ConnectProxy(server.getAddress().getPort());
    }

    /** Starts a fresh backend with empty state on free loopback ports. */
    public static BackendStandIn start() throws Exception {
        return new BackendStandIn();
    }

    public int httpsPort() {
        return server.getAddress().getPort();
    }

    public int proxyPort() {
        return proxy.port();
    }

    /**
     * Sends the JVM's HTTPS connections (OkHttp included) through the proxy and trusts the
     * stand-in's self-signed certificate, so https://accounts.example/ reaches this backend.
     */
    public BackendStandIn pointAppHere() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxyPort()));
        System.setProperty("javax.net.ssl.trustStore", new File(KEYSTORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public void stop() throws Exception {
        proxy.stop();
        backend.proxyNodes.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the backend alone; run from the project root after a build (mvn test-compile). */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start();
        System.out.println("account backend stand-in: https on 127.0.0.1:" + standIn.httpsPort()
                + ", CONNECT proxy on 127.0.0.1:" + standIn.proxyPort());
        System.out.println("point a JVM at it with -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + standIn.proxyPort()
                + " -Djavax.net.ssl.trustStore=" + new File(KEYSTORE).getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + KEYSTORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
