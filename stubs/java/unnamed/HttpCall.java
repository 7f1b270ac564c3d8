// Stand-in for OkHttp's Call under its renamed name: wraps the real okhttp3.Call.
package unnamed;

import java.io.IOException;

import okhttp3.Call;

public class HttpCall {
    public final Call call;

    public HttpCall(HttpClient client, RequestHolder request) {
        this.call = client.real.newCall(request.request);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    public final void cancel() {
        call.cancel();
    }
}
