// Stand-in for OkHttp's Response under the renamed name Request (as RealCall's callers name it).
package unnamed;

import okhttp3.Response;

public final class Request extends HttpResponse {
    public Request(Response response) {
        super(response);
    }
}
