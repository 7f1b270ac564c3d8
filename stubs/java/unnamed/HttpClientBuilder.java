// Stand-in for OkHttp's OkHttpClient.Builder under its renamed name (settings as fields, handed on
// to the real okhttp3.OkHttpClient.Builder).
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    private final OkHttpClient.Builder real;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int callTimeout;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public boolean retryOnConnectionFailure;
    public Mode mode;
    public SocketFactory socketFactory;
    public Dns dns;
    public Object cachedRoutes;

    public HttpClientBuilder() {
        this(new OkHttpClient());
    }

    HttpClientBuilder(HttpClient client) {
        this(client.real);
    }

    private HttpClientBuilder(OkHttpClient client) {
        this.real = client.newBuilder();
        this.connectTimeout = client.connectTimeoutMillis();
        this.readTimeout = client.readTimeoutMillis();
        this.writeTimeout = client.writeTimeoutMillis();
        this.callTimeout = client.callTimeoutMillis();
        this.followRedirects = client.followRedirects();
        this.followSslRedirects = client.followSslRedirects();
        this.retryOnConnectionFailure = client.retryOnConnectionFailure();
        this.mode = Mode.DEFAULT;
        this.socketFactory = client.socketFactory();
        this.dns = client.dns();
    }

    final OkHttpClient.Builder toOkHttp() {
        // Settings are checked only here, when building. A negative timeout throws
        // IllegalArgumentException from OkHttp at build time rather than when the field is set.
        return real.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .followRedirects(followRedirects)
                .followSslRedirects(followSslRedirects)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .socketFactory(socketFactory)
                .dns(dns);
    }
}
