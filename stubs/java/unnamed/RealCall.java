// Stand-in for OkHttp's RealCall under its renamed name: a call whose reply comes as Request.
package unnamed;

import java.io.IOException;

public final class RealCall extends HttpCall {
    public RealCall(HttpClient client, RequestHolder request) {
        super(client, request);
    }

    @Override
    public Request execute() throws IOException {
        return new Request(call.execute());
    }
}
