// Stand-in for OkHttp's Response under its renamed name: the real okhttp3.Response's parts as fields.
package unnamed;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpReply implements Closeable {
    public final int code;
    public final boolean isSuccessful;
    public final Headers headers;
    public final ResponseBody body;
    private final Response response;

    public HttpReply(Response response) {
        this.response = response;
        this.code = response.code();
        this.isSuccessful = response.isSuccessful();
        this.headers = response.headers();
        this.body = response.body();
    }

    @Override
    public final void close() {
        response.close();
    }
}
