// Stand-in for OkHttp's RequestBody.Companion create under its renamed name.
package unnamed;

import okhttp3.RequestBody;

public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    public static RequestBody create(String content, MediaType contentType) {
        return RequestBody.create(content, contentType.real);
    }
}
