// Stand-in for OkHttp's Response under the renamed name the connectivity probe uses.
package unnamed;

import okhttp3.Response;

public class HttpResponse extends HttpReply {
    public HttpResponse(Response response) {
        super(response);
    }
}
