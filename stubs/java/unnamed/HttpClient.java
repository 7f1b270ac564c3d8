// Stand-in for OkHttp's OkHttpClient under its renamed name: wraps the real okhttp3.OkHttpClient.
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient real;

    public HttpClient(HttpClientBuilder builder) {
        this.real = builder.toOkHttp().build();
    }

    public final HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(this);
    }
}
